package ru.yandex.yandexmapkit.overlay;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import ru.yandex.yandexmapkit.overlay.balloon.BalloonItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.overlay.OverlayItem}: a drawable at
 * a point of the map, centred on it (raised by the Y offset), with an optional balloon.
 */
public class OverlayItem {
    /** Screen bounds, reused by {@link #getRectBounds()}. */
    protected Rect i = new Rect();

    private GeoPoint geoPoint;
    private Drawable drawable;
    private BalloonItem balloonItem;
    private ScreenPoint screenPoint;
    private int offsetY;
    private byte priority;
    private boolean visible = true;

    public OverlayItem(GeoPoint geoPoint, Drawable drawable) {
        this.geoPoint = geoPoint;
        this.drawable = drawable;
    }

    public GeoPoint getGeoPoint() { return geoPoint; }

    public void setGeoPoint(GeoPoint geoPoint) { this.geoPoint = geoPoint; }

    public BalloonItem getBalloonItem() { return balloonItem; }

    public void setBalloonItem(BalloonItem balloonItem) { this.balloonItem = balloonItem; }

    public Drawable getDrawable() { return drawable; }

    public void setDrawable(Drawable drawable) { this.drawable = drawable; }

    /** Pixels the drawable is drawn above its point. */
    public void setOffsetY(int offsetY) { this.offsetY = offsetY; }

    public int getOffsetY() { return offsetY; }

    public int getOffsetX() { return 0; }

    public float getOffsetCenterX() { return drawable.getIntrinsicWidth() / 2f; }

    public float getOffsetCenterY() { return drawable.getIntrinsicHeight() / 2f; }

    public byte getPriority() { return priority; }

    public void setPriority(byte priority) { this.priority = priority; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; }

    public ScreenPoint getScreenPoint() { return screenPoint; }

    public void setScreenPoint(ScreenPoint screenPoint) { this.screenPoint = screenPoint; }

    /**
     * The drawable's screen rectangle: its intrinsic size centred on the screen point, raised by
     * the Y offset. Throws NullPointerException before the item has a screen point.
     */
    public Rect getRectBounds() {
        int left = (int) (screenPoint.getX() - getOffsetCenterX());
        int top = (int) (screenPoint.getY() - getOffsetCenterY()) - offsetY;
        i.set(left, top, left + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
        return i;
    }
}
