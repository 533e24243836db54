/*
 * Click listener for the route map that animates the map to the user's current location, or to the
 * ATM's own location when getCurrentLocation returns null. It reads the activity's atm and mapHost
 * fields directly.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.location.Location;
import android.view.View;

import ru.yandex.yandexmapkit.utils.GeoPoint;

import com.welrotec.android.map.yandex.LocationConverter;

import unnamed.AtmPacketStream;

final class CenterOnLocationClickListener implements View.OnClickListener {
    private RouteToAtmMapActivity activity;

    CenterOnLocationClickListener(RouteToAtmMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Location location = activity.getCurrentLocation();
        Location atmLocation = AtmPacketStream.toLocation(activity.atm);
        GeoPoint geoPoint = LocationConverter.toGeoPoint(location == null ? atmLocation : location);
        activity.mapHost.getMapController().setPositionAnimationTo(geoPoint);
    }
}
