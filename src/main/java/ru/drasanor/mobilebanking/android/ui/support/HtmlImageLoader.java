/*
 * Supplies images for Html text by downloading each image source as a bitmap and wrapping it in a
 * drawable sized to the bitmap's pixels; on a download IOException it logs and returns null.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import java.io.IOException;

import unnamed.AppUtils;
import unnamed.Logger;
import unnamed.Loggers;

public class HtmlImageLoader implements Html.ImageGetter {

    private static final Logger LOGGER = Loggers.getLogger(HtmlImageLoader.class);

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = null;

        try {
            Bitmap bitmap = AppUtils.downloadBitmap(source);
            drawable = new BitmapDrawable(bitmap);
            // Without bounds the drawable has zero size and would not show in the rendered text.
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        catch (IOException e) {
            LOGGER.error(String.format("Impossible download image from '%s'", source), e);
        }

        return drawable;
    }

}
