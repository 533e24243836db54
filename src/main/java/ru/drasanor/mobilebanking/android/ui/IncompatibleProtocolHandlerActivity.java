/*
 * Shows a screen that offers two choices: open this app's own store listing, or leave. Both
 * choices end by moving the app to the background through the injected navigation controller.
 * Other code opens the screen through the static start helper. That helper sets a single-top flag,
 * so a copy already on top of the stack is reused rather than stacked again.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.navigation.NavigationController;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

import unnamed.Injection;
import unnamed.InjectService;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.OnClick;

public class IncompatibleProtocolHandlerActivity extends NavigationActivity {
    private static final Logger logger = Loggers.getLogger(IncompatibleProtocolHandlerActivity.class);

    @InjectService
    private NavigationController navigationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requesting the no-title feature must happen before any content is added, so it stays
        // ahead of the layout injection on the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Injection.injectActivityAndRegister(this, R.layout.incompatible_protocol_handler_activity);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, IncompatibleProtocolHandlerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @OnClick(id = R.id.goToMarket)
    private void onGoToMarketClicked(final View view) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        // The URI is built from the running package name, so it always points at this app's own
        // listing whatever its package id is.
        marketIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
        // The store opens as its own task rather than inside this app's task.
        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no installed app handles the market scheme, the error is logged and a toast is
        // shown instead of the app crashing.
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            logger.error("Cannot start market application", e);

            DialogUtils.showToast(this, R.string.cannot_start_market);
        }

        // This runs after both the successful launch and the failed one, so the app is sent to the
        // background either way.
        navigationManager.moveToBack();
    }

    @OnClick(id = R.id.exit)
    private void onExitClicked(final View view) {
        navigationManager.moveToBack();
    }
}
