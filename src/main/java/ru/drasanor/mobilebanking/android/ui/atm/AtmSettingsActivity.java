/*
 * Shows the ATM settings layout with a back button that closes it; onCreate sets the layout with
 * injectActivity and then injects fields and handlers with a separate inject call.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.os.Bundle;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;

import unnamed.Injection;
import unnamed.OnClick;

public class AtmSettingsActivity extends NavigationActivity {

    public AtmSettingsActivity() {
        setSelectedItem(R.layout.main_toolbar);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.injectActivity(this, R.layout.atm_settings_activity);
        Injection.inject(this);
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(final View view) {
        finish();
    }
}
