/*
 * Receives the live location updates that LocationTracker requests, logs each one and stores it as
 * the tracker's latest fix. From then on getLastLocation prefers that fix over the providers' last
 * known ones.
 */
package ru.drasanor.mobilebanking.android;

import android.location.Location;

import unnamed.LocationListenerAdapter;

final class TrackingLocationListener extends LocationListenerAdapter {
    private LocationTracker tracker;

    TrackingLocationListener(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onLocationChanged(Location location) {
        LocationTracker.LOG.info("New location has come: " + location);
        tracker.lastLocation = location;
    }
}
