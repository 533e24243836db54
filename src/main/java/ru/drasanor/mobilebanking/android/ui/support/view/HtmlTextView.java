/*
 * TextView that renders stored HTML through Html.fromHtml. setHtml keeps the markup and renders it
 * with a new HtmlImageGetter. cacheDrawable stores each loaded image, or a placeholder, under its
 * source and renders again with the CachedImageGetter held in defaultImageGetter.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import ru.drasanor.mobilebanking.android.R;
import unnamed.Logger;
import unnamed.Loggers;

public class HtmlTextView extends TextView {

    static final Logger LOG = Loggers.getLogger(HtmlTextView.class);

    // HTML представление
    private CharSequence html;

    Html.ImageGetter defaultImageGetter;
    Html.ImageGetter imageGetter;
    /**
     * Keyed by image source string; a load that yields no drawable still gets an entry holding the
     * empty placeholder.
     */
    Map drawableCache;

    /**
     * Кэширует изображение (или заглушку, если изображения нет) и перерисовывает HTML.
     */
    static void cacheDrawable(final HtmlTextView view, final String source, final Drawable drawable) {
        Drawable toCache = drawable == null ? view.getEmptyDrawable() : drawable;
        view.drawableCache.put(source, toCache);
        // Each cached image triggers a full re-render, so the text is rebuilt once per image.
        view.renderHtml(view.defaultImageGetter);
    }

    public HtmlTextView(final Context context) {
        this(context, null);
    }

    public HtmlTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public HtmlTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Checked after the super constructor, so it reflects the linksClickable value taken from
        // the attributes and style.
        if (getLinksClickable()) {
            setMovementMethod(new SafeLinkMovement());
        }
        drawableCache = new HashMap();
        defaultImageGetter = new CachedImageGetter(this);
    }

    /**
     * Устанавливает ImageGetter.
     *
     * @param toUse ImageGetter
     */
    public void setImageGetter(final Html.ImageGetter toUse) {
        imageGetter = toUse;
    }

    /**
     * Устанавливает HTML.
     *
     * @param html HTML
     */
    public void setHtml(final CharSequence html) {
        this.html = html;
        renderHtml(new HtmlImageGetter(this));
    }

    /**
     * Отрисывает HTML.
     */
    final void renderHtml(final Html.ImageGetter getter) {
        // html must already be set by setHtml, since toString on a null html throws
        // NullPointerException; no tag handler is passed, so unknown tags get the default
        // handling.
        setText(Html.fromHtml(html.toString(), getter, null));
    }

    /*
     * Placeholder drawable used when an image is missing
     */
    final Drawable getEmptyDrawable() {
        return getResources().getDrawable(R.drawable.empty);
    }

    @Override
    public boolean isEnabled() {
        // Reports enabled whatever setEnabled was given.
        return true;
    }
}
