/*
 * On click, animates the map of a ManualLocationSettingsMapActivity to the saved manual location,
 * converted to a map GeoPoint.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.location.Location;
import android.view.View;

import com.welrotec.android.map.yandex.LocationConverter;

import ru.yandex.yandexmapkit.utils.GeoPoint;

final class CenterOnLocationListener implements View.OnClickListener {
  private ManualLocationSettingsMapActivity activity;

  CenterOnLocationListener(ManualLocationSettingsMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Location manualLocation = activity.settings.getManualLocation();
    // A null manual location means none is saved, so the map falls back to the activity's
    // DEFAULT_POINT instead.
    GeoPoint startPoint = manualLocation != null ? LocationConverter.toGeoPoint(manualLocation) :
        ManualLocationSettingsMapActivity.DEFAULT_POINT;
    activity.mapHost.getMapController().setPositionAnimationTo(startPoint);
  }
}
