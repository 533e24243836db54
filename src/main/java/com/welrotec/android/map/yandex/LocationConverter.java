/*
 * Copies latitude and longitude between an Android Location and a Yandex GeoPoint in both
 * directions, with GeoUtils.newLocation building the Location.
 */
package com.welrotec.android.map.yandex;

import android.location.Location;

import ru.yandex.yandexmapkit.utils.GeoPoint;

import unnamed.GeoUtils;

/**
 * <p/>
 * Converts between Android {@link Location} and Yandex {@link GeoPoint}.
 */
public final class LocationConverter extends GeoUtils {

    public static GeoPoint toGeoPoint(Location location) {
        return new GeoPoint(location.getLatitude(), location.getLongitude());
    }

    public static Location toLocation(GeoPoint point) {
        return GeoUtils.newLocation(point.getLat(), point.getLon());
    }
}
