/*
 * Builds a map overlay holding one marker item with a balloon at the same point, and keeps both in
 * step when the point moves.
 */
package com.welrotec.android.map.yandex;

import android.content.Context;
import android.graphics.drawable.Drawable;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.overlay.balloon.BalloonItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

/**
 * <p/>
 * Represents an overlay with a single marker and its balloon.
 */
public final class MarkerOverlay extends Overlay {
    private final Drawable drawable;
    private final OverlayItem overlayItem;
    private final BalloonItem balloonItem;

    public MarkerOverlay(MapController mapController, GeoPoint point, int markerResId) {
        super(mapController);

        final Context context = mapController.getContext();
        drawable = context.getResources().getDrawable(markerResId);
        // A null point becomes a default GeoPoint so the item and the balloon still get a
        // position; the same object is shared by both.
        if (point == null) {
            point = new GeoPoint();
        }
        overlayItem = new SafeOverlayItem(point, drawable); //SafeOverlayItem guards against NPE in getRectBounds()
        balloonItem = new BalloonItem(context, point);
        overlayItem.setBalloonItem(balloonItem);
        addOverlayItem(overlayItem);
    }

    /**
     * Sets the item's vertical offset to half the drawable's intrinsic height; integer division
     * means a 48-pixel icon gives 24 and a 47-pixel icon gives 23.
     */
    public final void updateOffset() {
        overlayItem.setOffsetY(drawable.getIntrinsicHeight() / 2);
    }

    /**
     * Balloon and marker are moved together so the balloon stays at its marker's point.
     */
    public final void setPoint(GeoPoint point) {
        balloonItem.setGeoPoint(point);
        overlayItem.setGeoPoint(point);
    }

    public final BalloonItem getBalloonItem() { return balloonItem; }

    @Override
    public final int compareTo(Object o) {
        return super.a((Overlay) o);
    }
}
