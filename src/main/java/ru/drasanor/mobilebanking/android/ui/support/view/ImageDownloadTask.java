/*
 * Fetches one image for an HtmlTextView off the main thread through the view's image getter, then
 * hands the drawable and its url to HtmlTextView.cacheDrawable on the main thread. A null url is
 * rejected when the task is built.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import unnamed.QueryHelper;

final class ImageDownloadTask extends AsyncTask {

    private HtmlTextView textView;
    private String url;

    ImageDownloadTask(HtmlTextView textView, String url) {
        this.textView = textView;
        QueryHelper.checkNotNull(url, "Can't download image from null url!");
        this.url = url;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        return textView.imageGetter.getDrawable(url);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Drawable drawable = (Drawable) result;
        HtmlTextView.cacheDrawable(textView, url, drawable);
    }
}
