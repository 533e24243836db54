/*
 * Runnable that makes static MyLocationOverlay calls on the overlay it holds. It creates a new
 * CellWifiScanner, built with true, only when the preceding lookup yields null, then sends empty
 * message 1.
 */
package unnamed;

import ru.yandex.yandexmapkit.overlay.location.MyLocationOverlay;

public final class OverlayLocationUpdater
  implements Runnable
{
  private MyLocationOverlay overlay;

  public OverlayLocationUpdater(MyLocationOverlay paramMyLocationOverlay)
  {
    this.overlay = paramMyLocationOverlay;
  }

  @Override
  public final void run()
  {
    MyLocationOverlay.a(this.overlay);
    if (MyLocationOverlay.b(this.overlay) == null)
      MyLocationOverlay.a(this.overlay, new CellWifiScanner(MyLocationOverlay.c(this.overlay), true));
    MyLocationOverlay.d(this.overlay).sendEmptyMessage(1);
  }
}
