/*
 * Settings screen with a multiple-choice list whose row 0 switches offers on or off in the app
 * preferences. onCreate inflates and injects the views, fills the list from a string array and
 * checks row 0 from the stored preference; each tap writes the row's new checked state back.
 * Toolbar buttons open an info screen or close the activity.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ru.drasanor.mobilebanking.android.AppPreferences;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;

import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.OnClick;
import unnamed.OnItemClick;

public class OfferSettingsActivity extends NavigationActivity {

    @InjectView(id = android.R.id.list)
    private ListView listView;

    @InjectService
    private AppPreferences settings;

    public OfferSettingsActivity() {
        super();
        setSelectedItem(R.layout.telebank_toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.injectActivity(this, R.layout.offer_settings_activity);
        // Injection has to run before listView and settings are used below; until then both fields
        // are still null.
        Injection.inject(this);

        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        String[] values = getResources().getStringArray(R.array.offer_settings_values);
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.load_data_settings_list_item, values));
        listView.setItemChecked(0, settings.isShowOffers());
    }

    @OnClick(id = R.id.rightButton)
    private void onInfoButtonClick(View view){
        TelebankInfoActivity.start(this, true, R.string.offer_settings_info_text);
    }

    @OnItemClick(id = android.R.id.list)
    protected void onListItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // In multiple-choice mode the list toggles the row before the click listener runs, so
        // isItemChecked already returns the new state.
        boolean checked = listView.isItemChecked(position);
        switch (position) {
            case 0:
                settings.setShowOffers(checked);
                break;
            // Only row 0 is mapped to a preference, so if the string array has more than one
            // entry, a tap on any later row throws.
            default:
                throw new IllegalArgumentException("No setting value for position: " + position);
        }
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(View view) {
        finish();
    }
}
