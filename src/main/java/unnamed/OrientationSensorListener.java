/*
 * Feeds orientation-sensor headings to the overlay's location item. start registers for the first
 * orientation sensor and stop unregisters. At most once per 500 ms, onSensorChanged adds the
 * screen rotation to the sensor's azimuth and passes the sum modulo 360 to the item.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;

import ru.yandex.yandexmapkit.overlay.location.MyLocationItem;
import ru.yandex.yandexmapkit.overlay.location.MyLocationOverlay;

public final class OrientationSensorListener
  implements SensorEventListener
{
  private SensorManager sensorManager;
  private MyLocationOverlay overlay;
  private WindowManager windowManager;
  /**
   * Set to true by start even when no sensor was registered; stop unregisters only while it is
   * true.
   */
  private boolean started = false;
  /**
   * Zero at first, so the first event is always accepted.
   */
  private long lastUpdate = 0L;

  public OrientationSensorListener(MyLocationOverlay paramMyLocationOverlay)
  {
    this.overlay = paramMyLocationOverlay;
    Context localContext = this.overlay.c();
    this.windowManager = ((WindowManager)localContext.getSystemService(Context.WINDOW_SERVICE));
    this.sensorManager = ((SensorManager)localContext.getSystemService(Context.SENSOR_SERVICE));
  }

  final boolean isStarted()
  {
    return this.started;
  }

  public final void start()
  {
    if (this.sensorManager != null)
    {
      try
      {
        // An empty list throws on get(0) and is caught the same way as a missing sensor.
        List<Sensor> localList = this.sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
        if (localList != null)
          this.sensorManager.registerListener(this, localList.get(0), SensorManager.SENSOR_DELAY_UI);
      }
      catch (Exception localException)
      {
        // no orientation sensor available; keep going without it
      }
    }
    this.started = true;
  }

  public final void stop()
  {
    if ((this.sensorManager != null) && (this.started))
      this.sensorManager.unregisterListener(this);
    this.started = false;
  }

  @Override
  public final void onAccuracyChanged(Sensor paramSensor, int paramInt)
  {
  }

  @Override
  public final void onSensorChanged(SensorEvent paramSensorEvent)
  {
    float f1 = 0.0F;
    Sensor localSensor = paramSensorEvent.sensor;
    long l1 = System.currentTimeMillis();
    // For example, an event 300 ms after the last accepted one is dropped, while one 600 ms after
    // it is handled. The timestamp is updated before the sensor type is checked.
    if (l1 - this.lastUpdate >= 500L)
    {
      this.lastUpdate = l1;
      if (localSensor.getType() == Sensor.TYPE_ORIENTATION)
      {
        // compensate for the current screen rotation
        switch (this.windowManager.getDefaultDisplay().getOrientation())
        {
        case Surface.ROTATION_90:
          f1 = 90.0F;
          break;
        case Surface.ROTATION_180:
          f1 = 180.0F;
          break;
        case Surface.ROTATION_270:
          f1 = 270.0F;
          break;
        default:
          break;
        }
        MyLocationItem localMyLocationItem = this.overlay.getMyLocationItem();
        if (localMyLocationItem != null)
        {
          // For example, ROTATION_90 with an azimuth of 300 gives 390, and 390 % 360 gives 30.
          float f2 = f1 + paramSensorEvent.values[0];
          localMyLocationItem.b(f2 % 360.0F);
          Handler localHandler = this.overlay.k();
          if (localHandler != null)
            localHandler.sendEmptyMessage(7);
        }
      }
    }
  }
}
