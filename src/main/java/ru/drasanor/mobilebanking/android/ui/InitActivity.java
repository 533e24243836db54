/*
 * Entry screen that shows a splash layout while the application is still initializing and
 * registers an InitActivityListener for readiness. Once the application is ready, proceed closes
 * this screen and starts the application's navigation.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.app.Activity;
import android.os.Bundle;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;

import unnamed.Injection;
import unnamed.InjectService;

public class InitActivity extends Activity {

    @InjectService
    private MobileBankingApplication application;

    private boolean restartRequired;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The restart flag comes from an intent extra and is false when the extra is absent.
        // proceed passes its negation to initNavigation.
        restartRequired = getIntent().getBooleanExtra("ru.drasanor.mobilebanking.android.ui.need_restart", false);
        Injection.inject(this);
        application.setReadyListener(new InitActivityListener(this));

        if (!application.isInitialized()) {
            Injection.injectActivity(this, R.layout.splash_screen);
        } else {
            proceed();
        }
    }

    /**
     * Package-private and final so other classes in this package can call it. It finishes this
     * screen first, then starts navigation with true unless a restart was requested.
     */
    final void proceed() {
        finish();
        application.initNavigation(!restartRequired);
    }
}
