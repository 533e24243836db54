/*
 * Shows the special offer screen from its layout, with the main toolbar item selected, and closes
 * when the left button is pressed. injectActivity sets the layout before inject processes this
 * activity.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.os.Bundle;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;

import unnamed.Injection;
import unnamed.OnClick;

public class SpecialOfferActivity extends NavigationActivity {

    public SpecialOfferActivity() {
        setSelectedItem(R.layout.main_toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.injectActivity(this, R.layout.special_offer_activity);
        Injection.inject(this);
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(final View view) {
        finish();
    }

}
