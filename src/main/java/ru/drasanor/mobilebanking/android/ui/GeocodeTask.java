/*
 * Looks up the address of a map point on a background thread and hands the text to the activity's
 * showAddress on the UI thread. When no address is found, it uses the address_undefined text
 * instead, so a completed task never passes null.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.location.Address;
import android.os.AsyncTask;

import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import ru.yandex.yandexmapkit.utils.GeoPoint;

import unnamed.DataException;
import unnamed.GeoUtils;

final class GeocodeTask extends AsyncTask<Void, Void, String> {
  private ManualLocationSettingsMapActivity activity;
  private final GeoPoint point;

  public GeocodeTask(ManualLocationSettingsMapActivity activity, GeoPoint point) {
    this.activity = activity;
    this.point = point;
  }

  @Override
  protected String doInBackground(Void[] params) {
    String locationInfo = geocode();
    if (locationInfo == null) {
      locationInfo = activity.getString(R.string.address_undefined);
    }
    return locationInfo;
  }

  private String geocode() {
    String locationInfo;
    try {
      // Asks for at most one nearby address. An empty list and a DataException both give null,
      // which doInBackground replaces with the fallback text.
      List<Address> addresses = activity.geoCoder.findNearby(point.getLat(), point.getLon(), 1);
      if (addresses.isEmpty()) {
        locationInfo = null;
      } else {
        locationInfo = GeoUtils.formatAddress(addresses.get(0));
      }
    } catch (DataException ex) {
      ManualLocationSettingsMapActivity.LOG.error("Cannot perform geocoding", ex);
      locationInfo = null;
    }
    return locationInfo;
  }

  @Override
  protected void onPostExecute(String locationInfo) {
    activity.showAddress(point, locationInfo);
  }
}
