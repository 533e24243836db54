/*
 * A settings screen opened with the telebank toolbar item selected. onCreate inflates and injects
 * its layout and then asks the user settings to add the offer view to this activity.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.os.Bundle;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;

import unnamed.Injection;

/**
 * Telebank settings screen.
 */
public class TelebankSettingsActivity extends NavigationActivity {

    public TelebankSettingsActivity() {
        setSelectedItem(R.layout.telebank_toolbar);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before addOfferView runs, so the offer view has a content view to
        // attach to.
        Injection.injectActivity(this, R.layout.telebank_settings_activity);
        // The offer overlay is added, as on the other finances roots.
        MobileBankingApplication.getInstance().getUserSettings().addOfferView(this);
    }

}
