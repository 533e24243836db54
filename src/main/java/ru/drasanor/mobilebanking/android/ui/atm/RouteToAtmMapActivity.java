/*
 * Map screen that shows the user's last known position and one ATM, and hands a route between them
 * off to an external maps app. The ATM arrives serialized in the launching intent, written by
 * start and read back in onCreate; onCreate adds both markers and then either fits the map to the
 * pair or, without a location fix, centres on the ATM. Location tracking runs between onResume and
 * onPause, and the user marker moves to the latest fix on resume and on the refresh button. The
 * route button tries the Yandex Maps route intent, then a Google Maps web URL, and logs when
 * neither can be resolved.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.welrotec.android.map.yandex.LocationConverter;
import com.welrotec.android.map.yandex.MarkerOverlay;
import com.welrotec.android.map.yandex.YandexMapHost;

import java.util.List;
import java.util.Locale;

import ru.drasanor.mobilebanking.android.LocationTracker;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.protocol.atm.Atm;
import ru.yandex.yandexmapkit.utils.GeoPoint;

import unnamed.AtmPacketStream;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.OnClick;

public class RouteToAtmMapActivity extends NavigationActivity {
    private static final Logger LOG = Loggers.getLogger(RouteToAtmMapActivity.class);

    /**
     * Deserialized from the intent in onCreate; null before that.
     */
    Atm atm;

    @InjectService
    LocationTracker localLocationManager;

    @InjectView(id = R.id.mapViewHost)
    YandexMapHost mapHost;

    private MarkerOverlay userLocationOverlay;

    public RouteToAtmMapActivity() {
        super();
        setSelectedItem(R.layout.main_toolbar);
    }

    /**
     * Null when no fix is known yet.
     */
    final Location getCurrentLocation() {
        return localLocationManager.getLastLocation();
    }

    /** Zooms the map so both locations are visible and centers it between them. */
    final void zoomToLocations(Location locationFrom, Location locationTo) {
        // Spans are absolute differences; e.g. from (55.70, 37.60) to (55.75, 37.50) gives 0.05 of
        // latitude and 0.10 of longitude.
        double latSpan = Math.abs(locationTo.getLatitude() - locationFrom.getLatitude());
        double lngSpan = Math.abs(locationTo.getLongitude() - locationFrom.getLongitude());
        mapHost.getMapController().setZoomToSpan(latSpan, lngSpan);
        // After fitting the span, zooms one level further out so the two markers are not drawn at
        // the very edges.
        mapHost.getMapController().setZoomCurrent(mapHost.getMapController().getZoomCurrent() - 1f);
        // The centre is the plain midpoint of the coordinates: (55.725, 37.55) for the example
        // above.
        GeoPoint center = new GeoPoint((locationTo.getLatitude() + locationFrom.getLatitude()) / 2.0,
                (locationTo.getLongitude() + locationFrom.getLongitude()) / 2.0);
        mapHost.getMapController().setPositionAnimationTo(center);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.injectActivity(this, R.layout.route_to_atm_activity);
        Injection.inject(this);
        byte[] atmBytes = getIntent().getByteArrayExtra("ATM_BYTES");
        // Launching without the ATM_BYTES extra that start supplies fails at once.
        if (atmBytes == null) {
            throw new IllegalArgumentException("Atm is not found in extra");
        }

        // Param data
        atm = AtmPacketStream.deserializeAtm(atmBytes);

        // map settings
        mapHost.getMapView().showZoomButtons(true);
        mapHost.getMapView().showFindMeButton(true);
        mapHost.getMapView().showJamsButton(false);
        mapHost.getMapView().showScaleView(false);
        // The built-in my-location layer is turned off; the user's position is drawn by
        // userLocationOverlay instead.
        mapHost.getMapController().getOverlayManager().getMyLocation().setEnabled(false);

        //  move current location to center with "Find me" button
        findViewById(R.id.ymk_find_me).setOnClickListener(
                new CenterOnLocationClickListener(this));

        Location currLocation = localLocationManager.getLastLocation();
        final Location locationTo = AtmPacketStream.toLocation(atm);

        GeoPoint userGeoPoint = currLocation == null ? null :
                LocationConverter.toGeoPoint(currLocation);
        GeoPoint atmGeoPoint = LocationConverter.toGeoPoint(AtmPacketStream.toLocation(atm));

        // Created with a null point when no fix is known; updateUserLocation moves it once a
        // location is available.
        userLocationOverlay =
                new MarkerOverlay(mapHost.getMapController(), userGeoPoint, R.drawable.my_location_marker);
        userLocationOverlay.getBalloonItem().setText(getString(R.string.atm_balloon_user));

        MarkerOverlay atmGeoPointOverlay =
                new MarkerOverlay(mapHost.getMapController(), atmGeoPoint, R.drawable.atm_marker);
        atmGeoPointOverlay.getBalloonItem().setText(
                String.format("%s, %s", atm.getAddress(), atm.getOrganization()));
        atmGeoPointOverlay.updateOffset();

        // add points to map
        mapHost.getMapController().getOverlayManager().addOverlay(userLocationOverlay);
        mapHost.getMapController().getOverlayManager().addOverlay(atmGeoPointOverlay);

        if (currLocation != null) {
            Location finalCurrLocation = currLocation;
            // RouteToAtmRunnable is posted to the map view with both locations rather than run
            // here, so it executes after onCreate has returned.
            mapHost.getMapView().post(new RouteToAtmRunnable(this, finalCurrLocation, locationTo));
        } else {
            // Without a fix the map falls back to zoom level 12, centred on the ATM.
            mapHost.getMapController().setZoomCurrent(12f);
            mapHost.getMapController().setPositionAnimationTo(LocationConverter.toGeoPoint(locationTo));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracking is started before updateUserLocation reads the last location, and onPause stops
        // it, so updates run only while the screen is in the foreground.
        localLocationManager.startTracking();
        updateUserLocation();

    }

    @Override
    protected void onPause() {
        localLocationManager.stopTracking();
        super.onPause();
    }

    // start activity from outside with designed extras
    public static void start(Activity sender, Atm atm) {
        Intent intent = new Intent(sender, RouteToAtmMapActivity.class);
        // The ATM is carried as bytes from AtmPacketStream.serializeAtm, matching the
        // deserializeAtm call in onCreate.
        intent.putExtra("ATM_BYTES", AtmPacketStream.serializeAtm(atm));
        sender.startActivity(intent);
    }

    @OnClick(id = 2131230789)
    private void onRouterButtonClick(View view) {
        // build route to the atm
        Location currLocation = localLocationManager.getLastLocation();
        Location locationTo = AtmPacketStream.toLocation(atm);

        // Without a known location the click does nothing.
        if (currLocation != null) {
            double latFrom = currLocation.getLatitude();
            double lngFrom = currLocation.getLongitude();

            double latTo = locationTo.getLatitude();
            double lngTo = locationTo.getLongitude();

            // Try Yandex Maps first
            Intent yandexIntent = new Intent("ru.yandex.yandexmaps.action.BUILD_ROUTE_ON_MAP");
            yandexIntent.putExtra("lat_from", latFrom);
            yandexIntent.putExtra("lon_from", lngFrom);
            yandexIntent.putExtra("lat_to", latTo);
            yandexIntent.putExtra("lon_to", lngTo);

            // Locale.ENGLISH keeps a dot as the decimal separator in %f, so 55.75 becomes
            // 55.750000 even on devices whose locale writes decimals with a comma, which would
            // break the URL.
            String googleMapParams =
                    String.format(Locale.ENGLISH,
                                  "http://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f&ie=UTF8&om=0&output=kml",
                                  latFrom, lngFrom, latTo, lngTo);
            Intent googleIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(googleMapParams));

            // Try both... Resolvable Yandex, and then try Google or fail
            if (!startIfResolvable(yandexIntent) && !startIfResolvable(googleIntent)) {
                LOG.trace("Cannot display the route");
            }

        }
    }

    /**
     * Moves the user marker to the last fix; with no fix the marker keeps its previous point.
     */
    private void updateUserLocation() {
        if (localLocationManager.getLastLocation() != null) {
            userLocationOverlay.setPoint(LocationConverter.toGeoPoint(localLocationManager.getLastLocation()));
        }
    }

    private void onAtmSettingsButtonClick(View view) {
        startActivity(new Intent(this, AtmSettingsActivity.class));
    }

    @OnClick(id = 2131230788)
    private void onRefreshButtonClick(View view) {
        updateUserLocation();
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(View view) {
        finish();
    }

    /**
     * Starts the intent only if at least one activity can handle it, so startActivity is not
     * called for an app that is not installed; returns whether it was started.
     */
    private boolean startIfResolvable(Intent intentYandexMap) {
        PackageManager manager = getPackageManager();
        List<ResolveInfo> result = manager.queryIntentActivities(intentYandexMap, 0);
        boolean resolvable = !result.isEmpty();
        if (resolvable) {
            startActivity(intentYandexMap);
        }
        return resolvable;
    }
}
