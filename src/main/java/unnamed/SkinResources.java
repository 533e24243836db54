/*
 * Resources subclass that sends color and drawable lookups through a Skin by resource entry name
 * and falls back to the base resources. XML-backed resources are parsed with this object, so
 * references inside them also pass through the overrides. Parsers opened here are closed in
 * finally blocks, and IO or parse errors surface as SkinException.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class SkinResources extends Resources {

    private Skin skin;

    public SkinResources(Resources original, Skin skin) {
        
        // Shares the original's assets, display metrics and configuration, so resource ids resolve
        // the same way.
        super(original.getAssets(), original.getDisplayMetrics(),
            original.getConfiguration());

        this.skin = skin;
        
        if (skin == null) {
            throw new IllegalArgumentException("Skin cannot be null");
        }

    }
    
    public boolean isDefaultSkin() {
        return (skin instanceof DefaultSkin);
    }
    
    @Override
    public ColorStateList getColorStateList(int resourceId)
    {
        XmlResourceParser parser = null;
        ColorStateList result;
        try {
            // XML files, such as selectors, are inflated with this as the Resources, so their
            // color references go back through the skin.
            if (isXmlResource(resourceId)) {
                parser = getXml(resourceId);
                result = ColorStateList.createFromXml(this, parser);
            } else {
                int color = getSkinColor(resourceId);
                result = ColorStateList.valueOf(color);
            }
        } catch(IOException ex) {
            throw new SkinException("Cannot read xml file " + getResourceEntryName(resourceId), ex);
        } catch(XmlPullParserException ex) {
            throw new SkinException("Cannot parse xml file " + getResourceEntryName(resourceId), ex);
        } finally {
            // The parser is closed even when parsing throws.
            if (parser != null) {
                parser.close();
            }
        }
        return result;
    }
    
    @Override
    public int getColor(int resourceId)
    {
        return getSkinColor(resourceId);
    }

    @Override
    public Drawable getDrawable(int resourceId)
    {
        Drawable result = null;
        XmlResourceParser parser = null;
        try {
            if (isXmlResource(resourceId)) {
                parser = getXml(resourceId);
                result = Drawable.createFromXml(this, parser);
            } else {
                String resourceName = getResourceEntryName(resourceId);
                TypedValue value = new TypedValue();
                getValue(resourceId, value, true);
                // The TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT range covers the literal color
                // value types.
                boolean isColor = value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
                if (isColor) {
                    // The Integer from getColorId is used directly as the ARGB color of the
                    // drawable.
                    Integer colorId = skin.getColorId(resourceName);
                    if (colorId != null) {
                        result = new ColorDrawable(colorId);
                    }
                    else {
                        result = super.getDrawable(resourceId); 
                    }
                } else {
                    // Non-color drawables are looked up in the skin by entry name; null falls back
                    // to the base resource.
                    result = skin.getDrawable(resourceName);
                    if (result == null) {
                        result = super.getDrawable(resourceId);
                    }
                }
            }
        } catch(IOException ex) {
            throw new SkinException("Cannot read xml file " + getResourceEntryName(resourceId), ex);
        } catch(XmlPullParserException ex) {
            throw new SkinException("Cannot parse xml file " + getResourceEntryName(resourceId), ex);
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        return result;
    }

    /**
     * Example: for an entry name the skin maps to 0xFF00FF00, that value is returned; if the skin
     * returns null, the base color is used.
     */
    private int getSkinColor(int resourceId) {        
        
        String resourceName = getResourceEntryName(resourceId);
        Integer colorValue = skin.getColorId(resourceName);

        return (colorValue != null) 
                    ? colorValue
                    : super.getColor(resourceId);

    }
    
    private boolean isXmlResource(int resourceId) {
        TypedValue value = new TypedValue();
        getValue(resourceId, value, true);
            
        // For file-backed resources, value.string holds the file path; only a path ending in
        // ".xml" counts as XML.
        return value.string == null 
                    ? false 
                    : value.string.toString().endsWith(".xml");
    }
    
}
