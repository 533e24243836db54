/*
 * Registers a location listener for one provider. LocationTracker runs it on a separate thread,
 * and it passes the main looper so updates still arrive on the main thread: no more often than
 * every 5000 ms and only after 20 m of movement.
 */
package ru.drasanor.mobilebanking.android;

import android.location.LocationListener;
import android.os.Looper;

final class LocationStarter implements Runnable {
    private String provider;
    private LocationListener listener;
    private LocationTracker tracker;

    LocationStarter(LocationTracker locationTracker, String provider, LocationListener listener) {
        tracker = locationTracker;
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public final void run() {
        tracker.getLocationManager().requestLocationUpdates(provider, 5000, 20f, listener, Looper.getMainLooper());
    }
}
