/*
 * Shows ATMs on a Yandex map and in a list, and keeps both around either the device location or a
 * searched address. The activity holds the map overlays, the list adapter and a snapshot of the
 * last location and filter settings. onCreate builds the map and overlays and requests an update.
 * Each onResume compares the snapshot with the current state to choose between a full re-center
 * and reload or a plain list refresh. Search-result mode lasts from showSearchResult until
 * exitSearchMode, and while it is active centering and loading use the searched point. The static
 * helpers take the activity as an argument, and the listener and callback objects created here are
 * given the activity too.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.welrotec.android.invocation.callback.MethodCallback;
import com.welrotec.android.map.yandex.LocationConverter;
import com.welrotec.android.map.yandex.MarkerOverlay;
import com.welrotec.android.map.yandex.YandexMapHost;

import java.util.Iterator;
import java.util.List;

import ru.drasanor.mobilebanking.android.AppPreferences;
import ru.drasanor.mobilebanking.android.LocationTracker;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.LocationSettingsActivity;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.GeoSearchbar;
import ru.drasanor.mobilebanking.android.ui.support.view.SimpleTabLayout;
import ru.drasanor.mobilebanking.protocol.atm.Atm;
import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.MapView;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

import unnamed.AtmAsyncApi;
import unnamed.AtmPacketStream;
import unnamed.AtmRepository;
import unnamed.GeoUtils;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.OnClick;
import unnamed.OnItemClick;
import unnamed.QueryHelper;

public class AtmsActivity extends NavigationActivity {

    static final String TAG = AtmsActivity.class.getName();

    @InjectService AppPreferences settings;
    @InjectService LocationTracker localLocationManager;
    @InjectService AtmRepository atmService;
    @InjectService AtmAsyncApi atmServiceAsync;

    @InjectView(id = R.id.noDataTextView) private TextView noDataTextView;
    @InjectView(id = R.id.addressSearchButton) private ImageButton addressSearchButton;
    @InjectView(id = R.id.geoSearchbar) private GeoSearchbar geoSearchbar;
    @InjectView(id = R.id.mapViewHost) YandexMapHost mapHost;
    @InjectView(id = R.id.atmsDistanceList) ListView atmsDistanceList;
    @InjectView(id = R.id.tabLayout) SimpleTabLayout tabLayout;

    /**
     * Snapshot of the filter settings taken at the end of each onResume; the next onResume
     * compares against it. The fields start at 0 and false, so the first comparison may already
     * report a change.
     */
    private int lastSettingsRadius;
    private boolean lastAtmsFullDay;
    private boolean lastAtmsWithdrawRub;
    private boolean lastAtmsWithdrawUsd;
    private boolean lastAtmsCharge;

    private AtmListAdapter adapter;
    AtmOverlay atmsOverlay;
    MarkerOverlay searchResultMarker;
    private MarkerOverlay myLocationMarker;
    /**
     * Non-null exactly while the screen is in search-result mode; isInSearchResultMode and
     * getSearchLocation depend on it.
     */
    Address searchAddress;
    /**
     * Device location recorded at the last onResume, or when location service is declined;
     * onResume uses it to detect a move of 5 metres or more.
     */
    Location lastLocation;
    /**
     * Side length in pixels of the square that getAreaAroundAtm builds around an ATM, read from a
     * dimension resource in onCreate.
     */
    int showAtmsInAreaPx;

    /**
     * Builds label text for a group of ATMs: a count line when there are several, plus a shared
     * address when there are at most 10 and all ATMs in the bounds have the same one. With more
     * than 10 the repository is not queried and only the count is shown.
     */
    static String getAtmsDescription(final AtmsActivity activity, final int atmsCount, final Location leftTop,
            final Location rightBottom) {
        String commonAddress = null;
        if (atmsCount <= 10) {
            final List atms = activity.atmService.getAtmsInBounds(leftTop, rightBottom);
            // With several ATMs only the addresses are compared; a single ATM gets "address,
            // organization". String.format ignores the second argument when the format has one
            // placeholder.
            final String format = atms.size() > 1 ? "%s" : "%s, %s";
            final Iterator iterator = atms.iterator();
            String firstAddress = null;
            // The loop ends either by exhausting the list, when every address matched the first
            // and that address becomes commonAddress, or by breaking on the first mismatch, which
            // leaves commonAddress null. An empty list ends with firstAddress still null, so no
            // address is shown.
            while (true) {
                if (!iterator.hasNext()) {
                    // All atms share the same address
                    commonAddress = firstAddress;
                    break;
                }
                final Atm atm = (Atm) iterator.next();
                final String address = String.format(format, atm.getAddress(), atm.getOrganization());
                if (firstAddress == null) {
                    firstAddress = address;
                    continue;
                }
                if (!firstAddress.equalsIgnoreCase(address)) {
                    break;
                }
            }
        } else {
            commonAddress = null;
        }
        final boolean hasCommonAddress = commonAddress != null;
        final boolean severalAtms = atmsCount > 1;
        // Worked cases: a count of 3 with one shared address gives the count string, a newline,
        // then the address; 3 with differing addresses gives only the count string; 1 gives only
        // "address, organization", with no count and no newline.
        return new StringBuilder()
                .append(severalAtms ? activity.getString(R.string.atm_found_count, Integer.valueOf(atmsCount)) : "")
                .append(hasCommonAddress && severalAtms ? "\n" : "")
                .append(hasCommonAddress ? commonAddress : "")
                .toString();
    }

    /**
     * Requests ATMs for an area twice the visible map's width and height, centered on the view,
     * together with the reference location or locations and the current zoom truncated to int.
     * Results arrive through an AtmsLoadCallback proxy.
     */
    static void loadAtmsInVisibleArea(final AtmsActivity activity) {
        final MapController controller = activity.mapHost.getMapController();
        final float width = activity.mapHost.getMapView().getWidth();
        final float height = activity.mapHost.getMapView().getHeight();
        // Screen point (0,0) is the map's top-left corner and (width,height) its bottom-right, so
        // these two corners bound what is on screen.
        final Location leftTop = LocationConverter.toLocation(controller.getGeoPoint(new ScreenPoint(0.0f, 0.0f)));
        final Location rightBottom = LocationConverter.toLocation(controller.getGeoPoint(new ScreenPoint(width, height)));
        final double latitudeSpan = leftTop.getLatitude() - rightBottom.getLatitude();
        final double longitudeSpan = rightBottom.getLongitude() - leftTop.getLongitude();

        // Extend the visible area by half of its size on each side
        leftTop.setLatitude(leftTop.getLatitude() + latitudeSpan / 2.0);
        // For example, latitudes 55.8 to 55.6 (span 0.2) become 55.9 to 55.5, and longitudes 37.5
        // to 37.7 become 37.4 to 37.8.
        leftTop.setLongitude(leftTop.getLongitude() - longitudeSpan / 2.0);
        rightBottom.setLatitude(rightBottom.getLatitude() - latitudeSpan / 2.0);
        rightBottom.setLongitude(rightBottom.getLongitude() + longitudeSpan / 2.0);

        // In search mode the searched point comes first and the device location second; otherwise
        // only the device location is passed, and it is null when there is no fix.
        final Location[] locations = activity.isInSearchResultMode()
                ? new Location[]{activity.getSearchLocation(), activity.localLocationManager.getLastLocation()}
                : new Location[]{activity.localLocationManager.getLastLocation()};
        final MethodCallback callback = new AtmsLoadCallback(activity).createProxy();
        activity.atmServiceAsync.getAtmsInAreaAsync(leftTop, rightBottom, locations,
                (int) controller.getZoomCurrent(), callback);
    }

    /**
     * Enters search-result mode. The address must be stored first because getSearchLocation checks
     * isInSearchResultMode. The marker then shows the formatted address at that point, and the
     * list is reloaded around it.
     */
    static void showSearchResult(final AtmsActivity activity, final Address address) {
        activity.searchAddress = address;
        final Location location = activity.getSearchLocation();
        final String addressText = GeoUtils.formatAddress(address);
        activity.searchResultMarker.setVisible(true);
        activity.searchResultMarker.getBalloonItem().setText(addressText);
        activity.searchResultMarker.setPoint(LocationConverter.toGeoPoint(location));
        activity.loadAtmsNear(location);
    }

    /**
     * Replaces the ATM markers on the map with the given list.
     */
    static void setAtms(final AtmsActivity activity, final List atms) {
        activity.atmsOverlay.updateOverlayItems(atms);
    }

    /**
     * Returns the geographic corners of a square of showAtmsInAreaPx pixels centered on the ATM's
     * screen position; e.g. with 100 px and the ATM at screen (300, 400), the corners are screen
     * (250, 350) and (350, 450), converted back to locations. The square is fixed in pixels, so
     * its size on the ground changes with zoom.
     */
    static Location[] getAreaAroundAtm(final AtmsActivity activity, final Atm atm) {
        final MapController controller = activity.mapHost.getMapController();
        final ScreenPoint atmPoint = controller.getScreenPoint(AtmPacketStream.toGeoPoint(atm));
        // Integer division, so an odd size loses a pixel: 101 gives a half-size of 50.
        final int halfSize = activity.showAtmsInAreaPx / 2;
        final ScreenPoint leftTop = new ScreenPoint(atmPoint.getX() - halfSize, atmPoint.getY() - halfSize);
        final ScreenPoint rightBottom = new ScreenPoint(atmPoint.getX() + halfSize, atmPoint.getY() + halfSize);
        return new Location[]{LocationConverter.toLocation(controller.getGeoPoint(leftTop)),
                LocationConverter.toLocation(controller.getGeoPoint(rightBottom))};
    }

    /**
     * Stores the refusal in preferences and saves it at once, then records the current location,
     * which may be null, as lastLocation.
     */
    static void declineLocationService(final AtmsActivity activity) {
        activity.settings.setAtmAllowLocationService(false);
        activity.settings.save();
        activity.lastLocation = activity.localLocationManager.getLastLocation();
    }

    static void openLocationSettings(final AtmsActivity activity) {
        activity.startActivity(new Intent(activity, LocationSettingsActivity.class));
    }

    /**
     * In search mode the map returns to the searched point; otherwise updateLocation re-centers on
     * the device and re-anchors the list.
     */
    static void centerOnSearchOrMyLocation(final AtmsActivity activity) {
        if (activity.isInSearchResultMode()) {
            activity.centerMap(activity.getSearchLocation());
        } else {
            activity.updateLocation();
        }
    }

    static Location getMyLocation(final AtmsActivity activity) {
        return activity.localLocationManager.getLastLocation();
    }

    public AtmsActivity() {
        setSelectedItem(R.layout.main_toolbar);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showAtmsInAreaPx = getResources().getDimensionPixelSize(R.dimen.show_atms_in_area);

        // Sets the layout and fills the annotated views and services; everything below uses them,
        // so this call must stay ahead of that code.
        Injection.injectActivityAndRegister(this, R.layout.atms_activity);

        // While the adapter is empty, the list shows noDataTextView instead.
        atmsDistanceList.setEmptyView(noDataTextView);
        adapter = new AtmListAdapter(this, atmServiceAsync, atmService);
        adapter.registerDataSetObserver(new AtmsDataObserver(this));
        atmsDistanceList.setAdapter(adapter);

        final MapView yandexMapView = mapHost.getMapView();
        yandexMapView.showZoomButtons(true);
        yandexMapView.showFindMeButton(true);
        yandexMapView.showJamsButton(false);
        yandexMapView.showScaleView(false);
        // The map's own location indicator is turned off; myLocationMarker, added below, shows the
        // device position instead and is moved by updateLocation.
        mapHost.getMapController().getOverlayManager().getMyLocation().setEnabled(false);
        mapHost.getMapController().addMapListener(new AtmsMapListener(this));

        // The find-me button's id comes from the map library's layout; its click handling is
        // replaced by a FilterClickListener bound to this activity.
        final View findMeBtn = findViewById(R.id.ymk_find_me);
        findMeBtn.setOnClickListener(new FilterClickListener(this));

        mapHost.getMapController().setZoomCurrent(12.0f);

        atmsOverlay = new AtmOverlay(this, mapHost.getMapController());
        // The search marker is made visible by showSearchResult and hidden again by
        // exitSearchMode.
        searchResultMarker = new MarkerOverlay(mapHost.getMapController(), null, R.drawable.search_result_marker);
        myLocationMarker = new MarkerOverlay(mapHost.getMapController(), null, R.drawable.my_location_marker);
        myLocationMarker.getBalloonItem().setText(getString(R.string.atm_balloon_user));

        // Overlays are registered in this order: device marker, search marker, ATM markers.
        mapHost.getOverlayManager2().addOverlay(myLocationMarker);
        mapHost.getOverlayManager2().addOverlay(searchResultMarker);
        mapHost.getOverlayManager2().addOverlay(atmsOverlay);

        tabLayout.setOnTabChangedListener(new MapTabChangeListener(this));
        geoSearchbar.addAddressListener(new AtmsAddressSelectListener(this));

        // Starts an update around the last known location, which may be null, through the shared
        // static callback from AtmAsyncApi rather than a per-activity proxy.
        atmServiceAsync.updateAtmsAsync(localLocationManager.getLastLocation(), AtmAsyncApi.updateCallback);

        updateAddressButtonGravity();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with stopTracking in onPause, so location updates run only while the screen is in
        // the foreground.
        localLocationManager.startTracking();

        final Location location = localLocationManager.getLastLocation();
        // With no fix there is nothing to center on, so the user is asked about location settings;
        // the snapshot below is still taken, with lastLocation set to null.
        if (location == null) {
            showLocationDialog();
        } else {
            // Moves under 5 metres (distanceTo returns metres) count as no move. On the first
            // resume lastLocation is null, so the else branch compares null with a non-null
            // location and reports a change.
            final boolean locationUnchanged;
            if (lastLocation != null && location != null) {
                locationUnchanged = lastLocation.distanceTo(location) < 5;
            } else {
                locationUnchanged = lastLocation == location;
            }
            final boolean settingsChanged =
                settings.getAtmSearchRadius() != lastSettingsRadius ||
                    lastAtmsFullDay != settings.isAtmsFullDay() ||
                    lastAtmsWithdrawRub != settings.isAtmsWithdrawRub() ||
                    lastAtmsWithdrawUsd != settings.isAtmsWithdrawUsd() ||
                    lastAtmsCharge != settings.isAtmsCharge();

            // A move or a changed filter re-centers and reloads; otherwise the adapter only
            // refreshes its current data.
            if (!locationUnchanged || settingsChanged) {
                updateLocation();
            } else {
                adapter.refresh();
            }
        }

        // Snapshot for the next onResume, taken whether or not a reload happened.
        lastLocation = location;
        lastSettingsRadius = settings.getAtmSearchRadius();
        lastAtmsFullDay = settings.isAtmsFullDay();
        lastAtmsWithdrawRub = settings.isAtmsWithdrawRub();
        lastAtmsWithdrawUsd = settings.isAtmsWithdrawUsd();
        lastAtmsCharge = settings.isAtmsCharge();
    }

    @Override
    protected void onPause() {
        // Stops tracking before super.onPause, mirroring the start in onResume.
        localLocationManager.stopTracking();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Closes any open balloon once the screen is no longer visible.
        hideBalloon();
        super.onStop();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        final boolean handled;
        // onSearchAddressButtonClick toggles the bar, so when the bar is shown this call hides it;
        // the handler never reads the null view.
        if (keyCode == KeyEvent.KEYCODE_BACK && isSearchBarShown()) {
            // Don't exit activity on back button if search bar is shown
            // Just hide it
            onSearchAddressButtonClick(null);
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Unlike centerMap, this reloads through a ListLoadCallback proxy without moving the map.
     */
    private void loadAtmsNear(Location location) {
        atmServiceAsync.updateAtmsAsync(location, new ListLoadCallback(this).createProxy());
    }

    /**
     * Does nothing when there is no fix. The list is re-anchored on the device only outside search
     * mode, while the device marker is moved and the map re-centered in either mode.
     */
    final void updateLocation() {
        // Get new location
        final Location location = localLocationManager.getLastLocation();

        if (location != null) {
            if (!isInSearchResultMode()) {
                // Update list
                adapter.setLocation(location);
            }

            // Refresh map
            myLocationMarker.setPoint(LocationConverter.toGeoPoint(localLocationManager.getLastLocation()));
            centerMap(location);
        }
    }

    /**
     * A null center opens the location dialog instead of moving the map. Otherwise the map
     * animates to the point, and RefreshAtmsRunnable runs 1500 ms later on the map host's thread.
     */
    final void centerMap(final Location searchCenter) {
        if (searchCenter == null) {
            showLocationDialog();
        } else {
            // Center map on searchCenter
            mapHost.getMapController().setPositionAnimationTo(LocationConverter.toGeoPoint(searchCenter));

            mapHost.postDelayed(new RefreshAtmsRunnable(this), 1500);
        }
    }

    private void showLocationDialog() {
        // A single listener handles both the yes and no buttons and is given the activity.
        final DialogClickListener listener = new DialogClickListener(this);
        DialogUtils.showYesNoDialog(this, getString(R.string.atm_dialog_location_text),
            R.string.yes, listener,
            R.string.no, listener);
    }

    @OnClick(id = R.id.preRightButton)
    private void onAtmSettingsButtonClick(final View view) {
        startActivity(new Intent(AtmsActivity.this, AtmSettingsActivity.class));
    }

    /**
     * Leaves search mode first, which also re-centers the map on the device, then reloads the list
     * around the device location.
     */
    @OnClick(id = R.id.rightButton)
    private void onRefreshButtonClick(final View view) {
        exitSearchMode();
        hideBalloon();
        loadAtmsNear(localLocationManager.getLastLocation());
    }

    @OnItemClick(id = R.id.atmsDistanceList)
    private void onListItemClick(final AdapterView parent, final View view, final int position, final long id) {
        // Clicks on disabled items do nothing; an enabled item opens the details screen for its
        // ATM.
        if (adapter.isEnabled(position)) {
            AtmDetailsActivity.start(AtmsActivity.this, (Atm) adapter.getItem(position));
        }
    }

    private boolean isSearchBarShown() {
        return geoSearchbar.getVisibility() == View.VISIBLE;
    }

    @OnClick(id = R.id.addressSearchButton)
    private void onSearchAddressButtonClick(final View view) {
        // The state is read before toggling: opening the bar keeps any current search result,
        // while closing it in search-result mode also leaves that mode.
        final boolean isSearchBarShown = isSearchBarShown();

        ViewHelper.setVisible(!isSearchBarShown, new View[]{geoSearchbar});
        addressSearchButton.setSelected(!isSearchBarShown);
        if (isInSearchResultMode() && isSearchBarShown) {
            exitSearchMode();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateAddressButtonGravity();
    }

    private void updateAddressButtonGravity() {
        final boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Landscape, or a default display shorter than 700 pixels, puts the button on the left;
        // otherwise it goes on the right. This runs in onCreate and after each configuration
        // change.
        final boolean isSmallScreen = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() < 700;
        ((FrameLayout.LayoutParams) addressSearchButton.getLayoutParams()).gravity = isLandscape || isSmallScreen ? Gravity.LEFT : Gravity.RIGHT;
    }

    /**
     * Clearing searchAddress first makes isInSearchResultMode false before the map is re-centered
     * on the device; with no fix, that centering shows the location dialog.
     */
    private void exitSearchMode() {
        // Clear search
        searchAddress = null;

        ViewHelper.setVisible(false, new View[]{geoSearchbar});
        addressSearchButton.setSelected(false);

        // Hide old balloons
        hideBalloon();
        searchResultMarker.setVisible(false);

        centerMap(localLocationManager.getLastLocation());
    }

    final boolean isInSearchResultMode() {
        return searchAddress != null;
    }

    /**
     * Callers must check isInSearchResultMode first; otherwise the checkArgument guard fails
     * before searchAddress is read.
     */
    final Location getSearchLocation() {
        QueryHelper.checkArgument(isInSearchResultMode(),
                "Activity is not in search result mode. Use method 'isInSearchResultMode()' to check mode",
                new Object[0]);
        return GeoUtils.newLocation(searchAddress.getLatitude(), searchAddress.getLongitude());
    }

    final void hideBalloon() {
        mapHost.getMapController().hideBalloon();
    }
}
