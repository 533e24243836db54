package ru.drasanor.mobilebanking.android.ui;

import android.os.Bundle;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;

import unnamed.Injector2;

/**
 * Telebank settings screen. Its fields are filled by the user settings object.
 */
public class TelebankSettingsActivity extends NavigationActivity {

    public TelebankSettingsActivity() {
        setSelectedItem(R.layout.telebank_toolbar);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector2.injectActivity(this, R.layout.telebank_settings_activity);
        // Fields are injected from user settings rather than through Injector2.inject.
        MobileBankingApplication.getInstance().getUserSettings().inject(this);
    }

}
