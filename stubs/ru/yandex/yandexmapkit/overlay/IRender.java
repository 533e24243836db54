package ru.yandex.yandexmapkit.overlay;

import android.graphics.Canvas;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.overlay.IRender}: draws one item.
 */
public interface IRender {
    void draw(Canvas canvas, OverlayItem item);
}
