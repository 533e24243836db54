/*
 * Lets the user choose between automatic and manual location, with a list adapter showing each
 * mode and an address resolved for it. On every resume the mode is reloaded from preferences and
 * an AddressLookupTask is started with the tracker's last known location. The static
 * onAddressLoaded stores each result per mode and refreshes the list. Pausing, or tapping a row,
 * cancels a lookup that is still running. Choosing manual opens the map screen instead of starting
 * a lookup.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

import ru.drasanor.mobilebanking.android.AppPreferences;
import ru.drasanor.mobilebanking.android.LocationTracker;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

import unnamed.GeocoderApi;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.OnClick;
import unnamed.OnItemClick;

public class LocationSettingsActivity extends NavigationActivity {
    final static Logger logger;

    static {
        logger = Loggers.getLogger(LocationSettingsActivity.class);
    }

    @InjectService
    GeocoderApi geoCoder;
    LocationModeAdapter adapter;
    LocationMode currentMode;
    /**
     * Maps each LocationMode to its last loaded address. It is created empty in onCreate and
     * filled only through onAddressLoaded.
     */
    Map locationAddresses;
    private AddressLookupTask addressTask;
    @InjectView(id = android.R.id.list)
    private ListView listView;
    @InjectService
    private LocationTracker localLocationManager;
    @InjectService
    private AppPreferences settings;

    static void onAddressLoaded(final LocationSettingsActivity activity, final LocationMode mode, final String address) {
        activity.locationAddresses.put(mode, address);
        activity.adapter.notifyDataSetChanged();
    }

    static void showAddressLoadingError(final LocationSettingsActivity activity) {
        DialogUtils.showToast(activity, R.string.address_loading_err);
    }

    public LocationSettingsActivity() {
        setSelectedItem(R.layout.main_toolbar);
    }

    @Override
    public void onCreate(final Bundle icicle) {
        super.onCreate(icicle);

        Injection.injectActivityAndRegister(this, R.layout.location_settings_activity);
        locationAddresses = new HashMap();
        // The mode is read here so the adapter created next has a value. onResume reads it again
        // to pick up preference changes made while this screen was hidden.
        currentMode = getSavedMode();
        adapter = new LocationModeAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setMode(getSavedMode());
        requestLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelAddressTask();
    }

    private LocationMode getSavedMode() {
        return settings.isAutoLocation() ? LocationMode.AUTO : LocationMode.MANUAL;
    }

    private void requestLocation() {
        // The task is given the mode current at request time, so its result is stored under that
        // mode.
        LocationMode locationRequestedMode = currentMode;
        Location reuseLocation = localLocationManager.getLastLocation();

        addressTask = new AddressLookupTask(this, locationRequestedMode);
        // A new task is created for every request, because an AsyncTask instance can execute only
        // once. The field keeps only the newest task, so cancelAddressTask reaches only that one.
        addressTask.execute(new Location[]{reuseLocation});
    }

    private void setMode(final LocationMode aMode) {
        currentMode = aMode;
        adapter.notifyDataSetChanged();
    }

    @OnItemClick(id = android.R.id.list)
    protected void onListItemClick(AdapterView l, View v, int position, long id) {
        cancelAddressTask();
        LocationMode selectedMode = LocationModeAdapter.getModeAt(position);
        logger.info((new StringBuilder()).append("Location mode is selected: ").append(selectedMode).toString());
        if (selectedMode == LocationMode.AUTO) {
            setMode(LocationMode.AUTO);
            settings.setAutoLocation(true);
            requestLocation();
        } else {
            // Manual mode is saved only when a manual location already exists; otherwise the auto
            // flag is left as it was. The list's mode is not changed here, and the next onResume
            // reloads it from preferences.
            if (settings.getManualLocation() != null) {
                settings.setAutoLocation(false);
            }

            startActivity(new Intent(this, ManualLocationSettingsMapActivity.class));
        }
    }

    private void cancelAddressTask() {
        // Only a running task is cancelled; a pending or finished one is left alone. Passing true
        // allows the worker thread to be interrupted.
        if (addressTask != null && addressTask.getStatus() == android.os.AsyncTask.Status.RUNNING) {
            addressTask.cancel(true);
        }
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(final View view) {
        finish();
    }
}
