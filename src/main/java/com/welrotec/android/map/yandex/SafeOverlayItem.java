/*
 * Extends the Yandex overlay item so that looking up its bounds cannot end in a
 * NullPointerException.
 */
package com.welrotec.android.map.yandex;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

/**
 * <p/>
 * Implements safe non-crashing version of Yandex {@link OverlayItem}.
 */
public class SafeOverlayItem extends OverlayItem {

    public SafeOverlayItem(final GeoPoint geoPoint, final Drawable drawable) {
        super(geoPoint, drawable);
    }

    @Override
    public Rect getRectBounds() {
        Rect result;
        try {
            result = super.getRectBounds();
        } catch (NullPointerException e) {
            result = new Rect(-1, -1, -1, -1);
        }
        return result;
    }
}
