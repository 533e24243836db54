/*
 * Clickable panel that shows the ATM nearest to the device's last known location, or an error
 * message in its place. Construction inflates the layout, injects the annotated views and
 * services, and then calls refresh; retry starts location tracking and asks for the nearest ATM.
 * showNearestAtm, showError and showProgress switch the panel between content, error and progress
 * states. The action field records what a click will do, and each error path sets it next to the
 * error text. Data is requested only when the user's preference allows widget loading.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.AppPreferences;
import ru.drasanor.mobilebanking.android.LocationTracker;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.Screen;
import ru.drasanor.mobilebanking.android.navigation.NavigationController;
import ru.drasanor.mobilebanking.android.ui.LocationSettingsActivity;
import ru.drasanor.mobilebanking.protocol.atm.Atm;

import unnamed.AtmAsyncApi;
import unnamed.AtmPacketStream;
import unnamed.BeanPropertyAdapterFactory;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.ViewBinder;

public class NearestAtmWidget extends LinearLayout implements View.OnClickListener {
    static final Logger LOG = Loggers.getLogger(NearestAtmWidget.class);

    /** Read comment in {@link #onClick} method. */
    NearestAtmAction action = NearestAtmAction.SWITCH_TO_ATMS_LIST;

    @InjectView(id = R.id.notLoadedTextView)
    TextView errorTextView;

    @InjectView(id = R.id.progress)
    View progressView;

    @InjectService
    private NavigationController navigator;

    @InjectService
    private LocationTracker localLocationManager;

    @InjectService()
    private AtmAsyncApi atmServiceAsync;

    @InjectService
    private AppPreferences settings;

    @InjectView(id = R.id.mainContent)
    private ViewGroup mainContent;

    public NearestAtmWidget(Context context) {
        super(context);
        init();
    }    

    public NearestAtmWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Order matters: the layout is inflated before injection and injection finishes before
     * refresh, because refresh reads the injected settings and services.
     */
    private void init() {
        setOrientation(VERTICAL);

        // The whole widget is its own click target; onClick picks what to do from the action
        // field.
        setOnClickListener(this);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.nearest_atm_widget, this, true);

        Injection.inject(this);
        refresh();
    }

    /**
     * Updates ATM data asynchronously for the last known location.
     */
    public final void refresh() {
        // With widget loading disabled nothing is requested and only a log line is written;
        // whatever the panel shows stays as it is.
        if (settings.isAtmWidgetLoadEnabled()) {
            // This location may be null; it is passed on unchecked, unlike in loadNearestAtms.
            Location currentLoc = localLocationManager.getLastLocation();
            NearestAtmUpdateCallback callback = new NearestAtmUpdateCallback(this);
            atmServiceAsync.updateAtmsAsync(currentLoc, callback.createProxy());
        } else {
            LOG.info("Update ignored because data loading disabled by the user.");
        }
    }

    /**
     * Manually try update location and populate data list to get actual available nearest ATMs
     * in available nearest region.
     */
    public final void retry() {
        if (settings.isAtmWidgetLoadEnabled()) {
            // Tracking is started so a fresh fix can arrive, but loadNearestAtms runs right away
            // with whatever location is already cached.
            localLocationManager.startTracking();
            loadNearestAtms();
        } else {
            // With loading disabled the error text replaces the content, and a click still opens
            // the ATM list.
            showError(true);
            action = NearestAtmAction.SWITCH_TO_ATMS_LIST;
            errorTextView.setText(R.string.data_load_disabled_by_user);
        }
    }

    /** Stops location updates. */
    public final void stopLocationUpdates() {
        localLocationManager.stopTracking();
    }

    /**
     * Depending on error, whether GPS enabled ot not etc.
     * Advise user, how to fix the root reason of failing here.
     */
    @Override
    public void onClick(View v) {
        // SWITCH_TO_ATMS_LIST opens the ATM screen; SHOW_LOCATION_SETTINGS, set by loadNearestAtms
        // when no location is known, opens the location settings screen.
        switch (action) {
            case SWITCH_TO_ATMS_LIST:
                navigator.navigateToScreen(Screen.ATMS.name(), true);
                break;
            case SHOW_LOCATION_SETTINGS:
                getContext().startActivity(new Intent(getContext(), LocationSettingsActivity.class));
                break;
            default:
                throw new IllegalArgumentException("Unknown click action: " + action);
        }
    }

    /**
     * Loads the nearest ATM for the last known location, or advises to check location settings
     * when no location is known.
     */
    final void loadNearestAtms() {
        Location currentLoc = localLocationManager.getLastLocation();
        // No cached fix: show the error and point the next click at the location settings screen.
        if (currentLoc == null) {
            showError(true);
            action = NearestAtmAction.SHOW_LOCATION_SETTINGS;
            errorTextView.setText(R.string.atm_none_location);
        } else {
            // The location used for the query is also handed to NearestAtmCallback together with
            // this widget.
            atmServiceAsync.getNearestAtmAsync(currentLoc, new NearestAtmCallback(this, currentLoc).createProxy());
        }
    }

    /** Display error message instead of main content */
    final void showError(boolean withError) {
        // The error text and the main content are exclusive: after this call exactly one of them
        // is visible; the progress view is left untouched.
        errorTextView.setVisibility(withError ? View.VISIBLE : View.GONE);
        mainContent.setVisibility(withError ? View.GONE : View.VISIBLE);
    }

    /** Shows distance and address of the nearest ATM, or an error when there is none. */
    final void showNearestAtm(Atm atm, Location location) {
        // A null ATM is shown as the data-not-available error; clicks still open the ATM list.
        if (atm == null) {
            showError(true);
            action = NearestAtmAction.SWITCH_TO_ATMS_LIST;
            errorTextView.setText(R.string.data_not_available);
        } else {
            showError(false);
            action = NearestAtmAction.SWITCH_TO_ATMS_LIST;
            LOG.info("Binding for location: " + location);
            // Worked example: 2350 m is shown as 2 km and 350 m via integer division and remainder
            // by 1000; 640 m stays below 1000 and uses the metres-only string.
            int distance = AtmPacketStream.distanceMeters(atm, location);
            String distanceText = distance < 1000
                    ? getContext().getString(R.string.atm_distance_m, distance)
                    : getContext().getString(R.string.atm_distance_km_m, distance / 1000, distance % 1000);
            String address = getContext().getString(R.string.atm_address, atm.getCity(), atm.getAddress());
            // The formatted distance and address are bound as fixed values to the views tagged
            // "distance" and "address", and the built binder is then applied to the ATM.
            new ViewBinder(this, new BeanPropertyAdapterFactory(Atm.class))
                    .bindStaticValueToViewTag((Object) distanceText, "distance")
                    .bindStaticValueToViewTag((Object) address, "address")
                    .build()
                    .bind(atm);
        }
    }

    /** Shows or hides the progress indicator; the widget is not clickable while in progress. */
    final void showProgress(boolean inProgress) {
        progressView.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        setClickable(!inProgress);
    }

}
