/*
 * Reverse-geocodes one location off the UI thread. The resulting text goes back to
 * LocationSettingsActivity for the given mode; on failure the activity is asked to show a loading
 * error.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;

import java.util.List;

import ru.drasanor.mobilebanking.android.R;

import unnamed.DataException;
import unnamed.GeoUtils;

final class AddressLookupTask extends AsyncTask {

    private LocationSettingsActivity activity;
    private LocationMode mode;

    public AddressLookupTask(LocationSettingsActivity activity, LocationMode mode) {
        super();
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Выполнить геокодирование координат для получения из них конкретного
     * адреса.
     *
     * @param params
     *            координаты
     * @return адресс или null, если не удалось провести геокодирование
     */
    @Override
    protected final Object doInBackground(Object[] params) {
        // params must be a Location array, and only its first element is used.
        return reverseGeocode((Location[])params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        String address = (String)result;
        // A null result means the lookup threw. After cancellation no error is shown.
        if (address != null) {
            LocationSettingsActivity.onAddressLoaded(activity, mode, address);
        } else if (!isCancelled()) {
            LocationSettingsActivity.showAddressLoadingError(activity);
        }
    }

    private String reverseGeocode(Location... locations) {
        String address = null;
        try {
            // This default is kept when the location is null, so a missing fix yields this text
            // instead of an address.
            String coordinates = activity.getString(R.string.gps_coordinates_undefined);
            Location location = locations[0];
            if (location != null) {
                List geocodeResult = activity.geoCoder.findNearby(
                        location.getLatitude(), location.getLongitude(), 1);
                // Asks for one nearby match. An empty result becomes null and is then replaced by
                // the undefined-address text below.
                coordinates = geocodeResult.isEmpty() ? null : GeoUtils.formatAddress((Address)geocodeResult.get(0));
            }

            address = coordinates != null ? coordinates : activity
                    .getString(R.string.address_undefined);
        } catch (DataException e) {
            LocationSettingsActivity.logger.error(
                    "Error retrieving address from location", e);
        }
        return address;
    }
}
