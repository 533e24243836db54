package com.welrotec.android.map.yandex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

import unnamed.GeoUtils;

/**
 * The ATM map's screen/location conversion: Web Mercator with a 256 * 2^zoom px world around the
 * map centre, north up.
 */
@RunWith(RobolectricTestRunner.class)
public class MapCoordinatesTest {

    private static double mercatorX(double lon) {
        return (lon + 180) / 360;
    }

    private static double mercatorY(double lat) {
        return 0.5 - Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)) / (2 * Math.PI);
    }

    @Test
    public void locationToScreenAndBackAtTwoZooms() {
        YandexMapHost host = new YandexMapHost(RuntimeEnvironment.getApplication());
        host.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, 480, 800);
        MapController controller = host.getMapController();
        Location centre = GeoUtils.newLocation(55.755786, 37.617633);
        Location atm = GeoUtils.newLocation(55.7601, 37.6302);
        controller.setPositionNoAnimationTo(LocationConverter.toGeoPoint(centre));

        for (float zoom : new float[]{12f, 16f}) {
            controller.setZoomCurrent(zoom);
            double world = 256 * Math.pow(2, zoom);
            ScreenPoint point = controller.getScreenPoint(LocationConverter.toGeoPoint(atm));
            assertEquals(240 + (mercatorX(atm.getLongitude()) - mercatorX(centre.getLongitude())) * world, point.getX(), 0.01);
            assertEquals(400 + (mercatorY(atm.getLatitude()) - mercatorY(centre.getLatitude())) * world, point.getY(), 0.01);

            Location back = LocationConverter.toLocation(controller.getGeoPoint(point));
            assertEquals(atm.getLatitude(), back.getLatitude(), 1e-6);
            assertEquals(atm.getLongitude(), back.getLongitude(), 1e-6);
        }
        // The screen's top left is the north-west corner of the visible area.
        Location leftTop = LocationConverter.toLocation(controller.getGeoPoint(new ScreenPoint(0f, 0f)));
        Location rightBottom = LocationConverter.toLocation(controller.getGeoPoint(new ScreenPoint(480f, 800f)));
        assertTrue(leftTop.getLatitude() > rightBottom.getLatitude());
        assertTrue(leftTop.getLongitude() < rightBottom.getLongitude());
    }
}
