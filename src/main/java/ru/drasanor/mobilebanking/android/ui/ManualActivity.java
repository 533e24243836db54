/*
 * Shows the user manual in a WebView, loading the URL that the application supplies. It attaches a
 * ProgressChromeClient built from this activity; the progressBar field is package-private, so that
 * class can reach it.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;

import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.OnClick;

public class ManualActivity extends NavigationActivity {

    @InjectService
    private MobileBankingApplication application;
    @InjectView(id = R.id.progress)
    ProgressBar progressBar;
    @InjectView(id = R.id.webView)
    private WebView webView;

    public ManualActivity(){
        setSelectedItem(R.layout.main_toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Injection.injectActivityAndRegister(this, R.layout.manual_activity);

        // The client is set before the load starts, so callbacks from the first page load already
        // reach it.
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.loadUrl(application.getUserManualUrl());
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(final View view) {
        finish();
    }
}
