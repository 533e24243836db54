package ru.yandex.yandexmapkit.overlay.location;

import android.graphics.drawable.Drawable;

import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.overlay.location.MyLocationItem}: a
 * device-location mark with a draw type (1 drawable, 2 drawable with a tint, 3 accuracy circle) and
 * a bearing.
 */
public class MyLocationItem extends OverlayItem {
    private int type = 1;
    private float bearing;

    public MyLocationItem(GeoPoint geoPoint, Drawable drawable) {
        super(geoPoint, drawable);
    }

    public void b(int type) { this.type = type; }

    public int getType() { return type; }

    /** Whether the mark is drawn unrotated: no bearing is known. */
    public boolean c() { return bearing == 0f; }

    public float getBearing() { return bearing; }

    public void b(float bearing) { this.bearing = bearing; }
}
