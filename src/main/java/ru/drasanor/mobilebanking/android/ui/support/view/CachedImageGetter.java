/*
 * Html.ImageGetter that answers from the HtmlTextView's drawableCache map; getDrawable only reads
 * that map and loads nothing itself.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class CachedImageGetter implements Html.ImageGetter {
	private HtmlTextView view;

	CachedImageGetter(HtmlTextView view) {
		this.view = view;
	}

	@Override
	public final Drawable getDrawable(String source) {
		// Sources not in drawableCache get the empty drawable, never null.
		Drawable result = (Drawable) view.drawableCache.get(source);
		return result == null ? view.getEmptyDrawable() : result;
	}
}
