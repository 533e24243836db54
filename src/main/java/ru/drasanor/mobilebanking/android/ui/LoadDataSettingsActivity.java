/*
 * Shows a multiple-choice list of two toggles. Their labels come from a string array resource, and
 * their checked states mirror two preference flags: currency widget loading at position 0 and ATM
 * widget loading at position 1. Clicking a row writes that row's checked state straight back to
 * the matching flag, so the list and the preferences stay in step without a save step.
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

public class LoadDataSettingsActivity extends NavigationActivity {

    @InjectService
    private AppPreferences settings;
    @InjectView(id = android.R.id.list)
    private ListView listView;

    public LoadDataSettingsActivity() {
        setSelectedItem(R.layout.main_toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Injection.injectActivity(this, R.layout.load_data_settings_activity);
        Injection.inject(this);

        // Multiple-choice mode lets each row keep its own checked state, which the click handler
        // reads.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        String[] values = getResources().getStringArray(R.array.load_data_settings_values);
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.load_data_settings_list_item, values));

        listView.setItemChecked(0, settings.isCurrencyWidgetLoadEnabled());
        listView.setItemChecked(1, settings.isAtmWidgetLoadEnabled());
    }

    @OnItemClick(id = android.R.id.list)
    protected void onListItemClick(AdapterView l, View v, int position, long id) {
        // The list toggles the row's check state before item-click listeners run, so this reads
        // the new value.
        boolean isEnable = listView.isItemChecked(position);

        switch (position) {
            case 0:
                settings.setCurrencyWidgetLoadEnabled(isEnable);
                break;
            case 1:
                settings.setAtmWidgetLoadEnabled(isEnable);
                break;
            // The switch covers only positions 0 and 1, so if the resource array has more than two
            // entries, clicking any extra row throws.
            default:
                throw new IllegalArgumentException("No setting value for position: " + position);
        }
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(final View view) {
        finish();
    }

}
