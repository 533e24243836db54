/*
 * Settings screen that lists the fixed ATM search radii as a single-choice list; tapping a row
 * saves that radius to the preferences at once. On creation the saved radius is looked up in the
 * list to pre-check its row, falling back to the first row when it is not one of the offered
 * values.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ru.drasanor.mobilebanking.android.AppPreferences;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;

import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.OnClick;
import unnamed.OnItemClick;

public class SearchRadiusSettingsActivity extends NavigationActivity {
    private static final Logger LOG = Loggers.getLogger(SearchRadiusSettingsActivity.class);

    /**
     * Row order of the list: position i stands for RADIUSES_KM[i] kilometres, so the labels and
     * the saved values depend on this order.
     */
    private static final int[] RADIUSES_KM = {
        15, 25, 50, 100
    };

    @InjectService
    private AppPreferences settings;

    @InjectView(id = android.R.id.list)
    private ListView listView;

    public SearchRadiusSettingsActivity() {
        super();
        setSelectedItem(R.layout.main_toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.injectActivity(this, R.layout.search_radius_settings_activity);
        Injection.inject(this);

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<CharSequence>(this, R.layout.search_radius_list_item,
                                                           buildRadiusLabels()));
        listView.setItemChecked(selectedRadiusIndex(), true);
    }

    @OnItemClick(id = android.R.id.list)
    protected void onListItemClick(AdapterView l, View v, int position, long id) {
        // The row position indexes RADIUSES_KM directly; e.g. tapping the third row saves 50.
        settings.setAtmSearchRadius(RADIUSES_KM[position]);
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(View view) {
        finish();
    }

    /**
     * E.g. a saved 25 returns index 1, while a saved 30 matches nothing and returns 0, the 15 km
     * row, without changing the stored value.
     */
    private int selectedRadiusIndex() {
        int radiusKm = settings.getAtmSearchRadius();
        for (int i = 0; i < RADIUSES_KM.length; i++) {
            if (RADIUSES_KM[i] == radiusKm) {
                return i;
            }
        }

        LOG.trace("Saved search radius is not present in our radiuses list! Use default value.");
        return 0;
    }

    private List<CharSequence> buildRadiusLabels() {
        List<CharSequence> labels = new ArrayList<CharSequence>();
        for (int i: RADIUSES_KM) {
            String label = getString(R.string.atm_distance_km, i);
            labels.add(label);
        }
        return labels;
    }

}
