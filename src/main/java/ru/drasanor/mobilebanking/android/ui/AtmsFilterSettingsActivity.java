/*
 * Lets the user toggle four ATM filter flags in a multiple-choice list and writes each change to
 * the preferences as soon as an item is clicked. List positions 0 to 3 map to the flags in the
 * same order in onCreate and in the click handler.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.os.Bundle;
import android.view.View;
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

public class AtmsFilterSettingsActivity extends NavigationActivity {

    @InjectService
    private AppPreferences settings;
    @InjectView(id = android.R.id.list)
    private ListView listView;
    
    public AtmsFilterSettingsActivity() {
        setSelectedItem(R.layout.main_toolbar);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.injectActivity(this, R.layout.atms_filter_settings_activity);
        Injection.inject(this);

        // In multiple-choice mode the list flips an item's checked state on click before the click
        // listener runs.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        String values[] = getResources()
                .getStringArray(R.array.atms_filter_settings_values);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.load_data_settings_list_item, values);

        listView.setAdapter(adapter);
        // Positions must follow the order of the string array. The checks are restored from the
        // preferences each time the activity is created.
        listView.setItemChecked(0, settings.isAtmsFullDay());
        listView.setItemChecked(1, settings.isAtmsWithdrawRub());
        listView.setItemChecked(2, settings.isAtmsWithdrawUsd());
        listView.setItemChecked(3, settings.isAtmsCharge());
    }

    @OnItemClick(id = android.R.id.list)
    protected void onListItemClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // Read after the toggle, so this is the new value to store.
        boolean checked = listView.isItemChecked(position);

        switch (position) {
        case 0:
            settings.setAtmsFullDay(checked);
            break;
        case 1:
            settings.setAtmsWithdrawRub(checked);
            break;
        case 2:
            settings.setAtmsWithdrawUsd(checked);
            break;
        case 3:
            settings.setAtmsCharge(checked);
            break;
        default:
            // Reached if the string array has more than four entries and an item past the fourth
            // is clicked.
            throw new IllegalArgumentException("No setting value for position: "			+ position);
        }
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(View view) {
        finish();
    }
}
