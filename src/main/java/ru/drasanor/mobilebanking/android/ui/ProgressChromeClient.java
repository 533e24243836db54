/*
 * Mirrors a WebView's page loading progress, from 0 to 100, in the progress bar of a
 * ManualActivity.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {
  private ManualActivity activity;

  ProgressChromeClient(ManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onProgressChanged(WebView view, int progress) {
    activity.progressBar.setProgress(progress);
    // The bar is hidden at 100 and shown at any other value, for example 40.
    activity.progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
  }
}
