/*
 * Hooks into layout inflation to create each view itself and then swap skin-dependent attributes
 * for the current skin's versions. For every tag it resolves the view class, creates the view
 * through the inflater, and reads the text color, background, image source and four compound
 * drawable attributes from the XML. For each one given as a resource reference, it asks the skin
 * for the value under that same resource id. Returning null hands the tag back to the inflater's
 * normal creation.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Фабрика представлений, применяющая к ним ресурсы текущего скина.
 */
public class SkinLayoutFactory implements LayoutInflater.Factory {

    private static final Logger log = Loggers.getLogger(SkinLayoutFactory.class);

    /**
     * Суффиксы имен пакетов, в которых могут находиться классы view
     */
    private static final String[] viewPackages = new String[] { "android.widget.", "android.webkit.", "android.view." };

    /**
     * стилевые аттрибуты, которые парсим в представлениях
     */
    private static final int[] styleAttrs = new int[] {
            android.R.attr.textColor,
            android.R.attr.background,
            android.R.attr.src,
            android.R.attr.drawableTop,
            android.R.attr.drawableBottom,
            android.R.attr.drawableLeft,
            android.R.attr.drawableRight
    };

    /**
     * Текущий скин
     */
    private SkinResources skin;

    /**
     * Признак того, что фабрика включена
     */
    private boolean enabled = true;

    /**
     * Must be set before any inflation, since onCreateView reads the skin on every call.
     */
    public final void setSkin(final SkinResources skin)
    {
        this.skin = skin;
    }

    @Override
    public View onCreateView(final String name, final Context context, final AttributeSet attrs)
    {
        // With the default skin there is nothing to replace, so returning null lets the inflater
        // build the view itself.
        if (skin.isDefaultSkin() && enabled) {
            return null;
        }

        try {
            final LayoutInflater layoutInflater = LayoutInflater.from(context);

            View result = null;

            // Names without a dot are framework views that need a package prefix; dotted names are
            // full class names and are created as given.
            boolean needsPackagePrefix = name.indexOf('.') == -1;
            if (needsPackagePrefix) {
                for (final String viewPackageName : viewPackages) {
                    try {
                        result = layoutInflater.createView(name, viewPackageName, attrs);
                        if (result != null) {
                            break;
                        }
                    } catch (final ClassNotFoundException e) {
                        //ничего не делаем - подбираем пакет перебором
                    }
                }
            } else {
                result = layoutInflater.createView(name, null, attrs);
            }

            if (result == null) {
                // The view stays null and is returned as such, leaving the inflater to try its own
                // creation.
                log.error("Cannot create view with name: '%s'", name);
            } else {
                final TypedArray typedArray = context.obtainStyledAttributes(attrs, SkinLayoutFactory.styleAttrs);

                final TypedValue out = new TypedValue();
                // getIndexCount covers only the attributes actually given, so unset ones are never
                // touched.
                for (int i = 0; i < typedArray.getIndexCount(); i++) {
                    final int attr = typedArray.getIndex(i);
                    typedArray.getValue(attr, out);
                    // Only references such as @drawable/x carry a resourceId; literal values like
                    // #FFFFFF are kept as inflated.
                    if (out.resourceId != 0) {
                        switch (SkinLayoutFactory.styleAttrs[attr]) {
                        case android.R.attr.textColor:
                            if (result instanceof TextView) {
                                ((TextView) result).setTextColor(skin.getColorStateList(out.resourceId));
                            }
                            break;
                        case android.R.attr.background:
                            // setBackgroundDrawable can overwrite padding with the new drawable's
                            // own, e.g. a nine-patch's, so the padding from the layout is saved
                            // and restored.
                            final int pLeft = result.getPaddingLeft();
                            final int pTop = result.getPaddingTop();
                            final int pRight = result.getPaddingRight();
                            final int pBottom = result.getPaddingBottom();
                            result.setBackgroundDrawable(skin.getDrawable(out.resourceId));
                            result.setPadding(pLeft, pTop, pRight, pBottom);
                            break;
                        case android.R.attr.src:
                            if (result instanceof ImageView) {
                                ((ImageView) result).setImageDrawable(skin.getDrawable(out.resourceId));
                            }
                            break;
                        case android.R.attr.drawableTop:
                            // The number is the side index in getCompoundDrawables order: 0 left,
                            // 1 top, 2 right, 3 bottom.
                            applyCompoundDrawable(result, out, 1);
                            break;
                        case android.R.attr.drawableBottom:
                            applyCompoundDrawable(result, out, 3);
                            break;
                        case android.R.attr.drawableLeft:
                            applyCompoundDrawable(result, out, 0);
                            break;
                        case android.R.attr.drawableRight:
                            applyCompoundDrawable(result, out, 2);
                            break;
                        default:
                            //do nothing
                        }
                    }
                }
            }

            return result;
        }
        catch (final InflateException e) {
            // Both failures are logged and null is returned, so inflation continues through the
            // inflater's default path.
            log.error("Error inflaiting view", e);
        }
        catch (ClassNotFoundException e) {
            log.error(String.format("Class for view '%s' not found", name), e);
        }

        return null;
    }

    /**
     * Замена {@link Drawable} на {@link TextView}'s для указанной стороны
     *
     * @param result view
     * @param out атрибуты
     * @param location сторона
     */
    private void applyCompoundDrawable(final View result, final TypedValue out, final int location)
    {
        // All four current drawables are read so that only the requested side changes; views other
        // than TextView are left alone.
        if (result instanceof TextView) {
            final TextView textView = (TextView) result;
            final Drawable left = textView.getCompoundDrawables()[0];
            final Drawable top = textView.getCompoundDrawables()[1];
            final Drawable right = textView.getCompoundDrawables()[2];
            final Drawable bottom = textView.getCompoundDrawables()[3];
            final Drawable newDrawable = skin.getDrawable(out.resourceId);

            // Sizes come from each drawable's intrinsic bounds; a location outside 0–3 changes
            // nothing.
            switch (location)
            {
            case 0:
                textView.setCompoundDrawablesWithIntrinsicBounds(newDrawable, top, right, bottom);
                break;
            case 1:
                textView.setCompoundDrawablesWithIntrinsicBounds(left, newDrawable, right, bottom);
                break;
            case 2:
                textView.setCompoundDrawablesWithIntrinsicBounds(left, top, newDrawable, bottom);
                break;
            case 3:
                textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, newDrawable);
                break;
            }
        }
    }

}
