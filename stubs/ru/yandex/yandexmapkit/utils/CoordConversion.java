package ru.yandex.yandexmapkit.utils;

import unnamed.WorldPoint;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.utils.CoordConversion}: spherical
 * (Web) Mercator. Map coordinates are pixels of the world at zoom 23 with 256-pixel tiles
 * ({@link #WORLD_SIZE} wide), x growing east from 180°W and y growing south from the north edge;
 * {@code start} holds x and {@code end} holds y.
 */
public final class CoordConversion {
    /** Zoom of the map coordinates. */
    public static final int MAX_ZOOM = 23;
    /** Width and height of the world in map coordinates: 256 * 2^23. */
    public static final double WORLD_SIZE = 256.0 * (1L << MAX_ZOOM);
    /** Latitude where the square Mercator world ends. */
    private static final double MAX_LAT = 85.0511287798;
    /** Mean earth radius in metres. */
    private static final double EARTH_RADIUS = 6371000.0;

    private CoordConversion() {
    }

    public static WorldPoint toXY(GeoPoint point, WorldPoint reuse) {
        WorldPoint xy = reuse == null ? new WorldPoint() : reuse;
        double lat = Math.max(-MAX_LAT, Math.min(MAX_LAT, point.getLat()));
        double sin = Math.sin(Math.toRadians(lat));
        xy.x = Math.round((point.getLon() + 180.0) / 360.0 * WORLD_SIZE);
        xy.y = Math.round((0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD_SIZE);
        return xy;
    }

    public static GeoPoint toLL(WorldPoint xy) {
        double lon = xy.x / WORLD_SIZE * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * xy.y / WORLD_SIZE))));
        return new GeoPoint(lat, lon);
    }

    /**
     * Great-circle distance in metres (haversine).
     */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }
}
