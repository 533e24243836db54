/*
 * Grants the location permissions and feeds one GPS fix at the given coordinates to Robolectric's
 * shadow of the location manager. Tests use it to set the device's position before a screen starts
 * or while it runs.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

/**
 * What the ATM and location tests add to the app driver: the device's position.
 */
public final class AtmSteps {

    /**
     * Only static helpers, so no instances are made.
     */
    private AtmSteps() {
    }

    /** The device's position fix, as the location service reports it. */
    public static void deviceAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        // The fix also carries an accuracy radius and the current time as its timestamp.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }
}
