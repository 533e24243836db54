/*
 * When the user confirms a picked map point in a dialog, moves the activity's marker there and
 * starts a GeocodeTask that looks up that point's address in the background.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.DialogInterface;

import ru.yandex.yandexmapkit.utils.GeoPoint;

final class ConfirmPointListener implements DialogInterface.OnClickListener {
  private ManualLocationSettingsMapActivity activity;
  private GeoPoint point;

  ConfirmPointListener(ManualLocationSettingsMapActivity activity, GeoPoint point) {
    this.activity = activity;
    this.point = point;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.moveMarkerTo(point);
    new GeocodeTask(activity, point).execute();
  }
}
