/*
 * Keeps the device location for the app, taken either from live updates or from a manual location
 * saved in preferences. startTracking and stopTracking are reference counted: only the first start
 * registers the listener, and only the stop that brings the count back to zero removes it. Live
 * fixes arrive through TrackingLocationListener and are stored in lastLocation. Until one arrives,
 * getLastLocation chooses among the providers' last known fixes.
 */
package ru.drasanor.mobilebanking.android;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import unnamed.Logger;
import unnamed.Loggers;

public class LocationTracker {
    private Context context;
    private LocationListener listener;
    private AppPreferences settings;
    /**
     * Written by TrackingLocationListener on each update. Once it is set, getLastLocation returns
     * it instead of searching the providers.
     */
    Location lastLocation;

    static final Logger LOG = Loggers.getLogger(LocationTracker.class);

    /**
     * Counts the startTracking calls made while auto-location was on that have not yet been
     * matched by stopTracking.
     */
    private int activeCount = 0;

    public LocationTracker(Context context, AppPreferences settings) {
        this.context = context;
        this.settings = settings;
        this.listener = new TrackingLocationListener(this);
    }

    public final void startTracking() {
        if (settings.isAutoLocation()) {
            if (activeCount == 0) {
                LocationListener listener = this.listener;

                Criteria criteria = new Criteria();
                criteria.setCostAllowed(true);
                criteria.setSpeedRequired(false);
                criteria.setBearingRequired(false);
                criteria.setAltitudeRequired(false);

                // Passing true limits the choice to enabled providers. A null result means none
                // fits, so no listener is registered, although the count below still rises.
                String provider = getLocationManager().getBestProvider(criteria, true);

                if (provider != null) {
                    // LocationStarter makes the request on this new thread and supplies the main
                    // looper for callbacks.
                    Thread starter = new Thread(new LocationStarter(this, provider, listener));
                    starter.start();
                }

                LOG.info("Location provider turned on");
            }
            activeCount++;
        }
    }

    public final void stopTracking() {
        if (activeCount > 0) {
            activeCount--;
            if (activeCount == 0) {
                LocationListener listener = this.listener;
                getLocationManager().removeUpdates(listener);
                LOG.info("Location provider turned off");
            }
        }
    }

    public final Location getLastLocation() {
        Location location = null;

        if (settings.isAutoLocation()) {

            if (lastLocation != null) {
                location = lastLocation;
            } else {
                // Fixes newer than 5 seconds compete on accuracy. Older ones count only while no
                // fresh fix has been found, and among them the newest wins. Example: now=100000
                // gives minTime=95000; a GPS fix at 98000 with 30 m and a network fix at 99000
                // with 10 m are both fresh, so the 10 m fix is chosen. If both were older than
                // 95000, the one at the later time would be chosen.
                long now = System.currentTimeMillis();
                long minTime = now - 5000;

                float bestAccuracy = Float.MAX_VALUE;
                long bestLocationTime = Long.MIN_VALUE;

                for (String provider : getLocationManager().getAllProviders()) {
                    Location lastKnownLocation = getLocationManager().getLastKnownLocation(provider);
                    if (lastKnownLocation != null) {
                        float accuracy = lastKnownLocation.getAccuracy();
                        long locationTime = lastKnownLocation.getTime();
                        if (locationTime > minTime && accuracy < bestAccuracy) {
                            bestAccuracy = accuracy;
                            bestLocationTime = locationTime;
                            location = lastKnownLocation;
                        } else if (locationTime < minTime && bestAccuracy == Float.MAX_VALUE && locationTime > bestLocationTime) {
                            bestLocationTime = locationTime;
                            location = lastKnownLocation;
                        }
                    }
                }
            }

        } else {
            // With auto-location off, the manual location from preferences is used and device
            // fixes are ignored.
            location = settings.getManualLocation();
        }

        // Callers get a copy made with the Location copy constructor, so changing it does not
        // touch the stored fix.
        return location != null ? new Location(location) : null;
    }

    LocationManager getLocationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
