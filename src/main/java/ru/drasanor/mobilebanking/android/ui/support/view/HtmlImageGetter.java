/*
 * Gives HTML text an empty placeholder for each image at once, and when the text view has an image
 * getter set, it fetches the real image in the background.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class HtmlImageGetter implements Html.ImageGetter {

    private HtmlTextView textView;

    HtmlImageGetter(HtmlTextView textView) {
        this.textView = textView;
    }

    @Override
    public final Drawable getDrawable(String src) {
        if (textView.imageGetter != null) {
            new ImageDownloadTask(textView, src).execute();
        }

        return textView.getEmptyDrawable();
    }
}
