/*
 * Main settings menu, built as a flat list of MenuEntry items. Section headers made from a title
 * alone are mixed with rows that carry an icon, a title, a description and an activity class.
 * onCreate injects the layout, builds the entries in display order and hands them to the
 * ActivityRunnerListView.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.atm.SearchRadiusSettingsActivity;
import ru.drasanor.mobilebanking.android.ui.support.view.ActivityRunnerListView;
import ru.drasanor.mobilebanking.android.ui.support.view.MenuEntry;

import unnamed.InjectView;
import unnamed.Injection;

public class SettingsActivity extends NavigationActivity {

    @InjectView(id = R.id.mainSettingsItems)
    private ActivityRunnerListView list;

    public SettingsActivity() {
        super();
        setSelectedItem(R.layout.main_toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.injectActivity(this, R.layout.settings_activity);
        Injection.inject(this);

        // Entries keep the order in which they are added, so each header must be added before its
        // rows.
        List<MenuEntry> items = new LinkedList<MenuEntry>();
        // ATM SEARCH
        items.add(new MenuEntry(getString(R.string.pref_group_atms_search)));

        addItem(items, R.drawable.settings_choose_location,R.string.pref_location, R.string.pref_location_info, LocationSettingsActivity.class);
        addItem(items, R.drawable.settings_mycity, R.string.pref_my_city, R.string.pref_my_city_info, CitySettingsActivity.class);
        addItem(items, R.drawable.settings_atmfilter, R.string.pref_atm_filter, R.string.pref_atm_filter_info, AtmsFilterSettingsActivity.class);
        addItem(items, R.drawable.settings_searchradius, R.string.pref_search_radius, R.string.pref_search_radius_info, SearchRadiusSettingsActivity.class);

        // DATA LOADING
        items.add(new MenuEntry(getString(R.string.pref_group_data_loading)));

        addItem(items, R.drawable.settings_widgetssettings, R.string.pref_main_screen, R.string.pref_main_screen_info, LoadDataSettingsActivity.class);

        // HELP
        items.add(new MenuEntry(getString(R.string.pref_group_help)));

        addItem(items, R.drawable.settings_userguide,R.string.pref_help, R.string.pref_help_info, ManualActivity.class);


        SettingsFeedbackAction action = new SettingsFeedbackAction(this);
        // The feedback row is the only one built directly, because it also takes a
        // SettingsFeedbackAction, which addItem has no parameter for.
        items.add(new MenuEntry(R.drawable.settings_feedback, getString(R.string.pref_ask), getString(R.string.pref_ask_info), FeedbackActivity.class, action));
        addItem(items, R.drawable.settings_about,R.string.pref_about, R.string.pref_about_info, AboutActivity.class);

        // MORE
        items.add(new MenuEntry(getString(R.string.pref_group_more)));

        addItem(items, R.drawable.settings_choose_skin, R.string.pref_skin, R.string.pref_skin_info, SkinSettingsActivity.class);

        // The list gets the finished entries in a single call, after every header and row has been
        // added.
        list.setItems(items);
    }

    /**
     * Resolves the title and description string resources, then uses the MenuEntry constructor
     * that takes no action argument.
     */
    private void addItem(List<MenuEntry> items, int icon, int title, int description, Class activityType) {
        items.add(new MenuEntry(icon, getString(title), getString(description), activityType));
    }
}
