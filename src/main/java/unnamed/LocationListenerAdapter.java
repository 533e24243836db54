/*
 * Provides empty bodies for the four LocationListener callbacks: location changes, provider status
 * changes, provider enabled and provider disabled. A subclass can then be registered as a listener
 * while overriding only the events it handles.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * A LocationListener that ignores every event; subclasses override the ones they need.
 */
public abstract class LocationListenerAdapter implements LocationListener {

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
