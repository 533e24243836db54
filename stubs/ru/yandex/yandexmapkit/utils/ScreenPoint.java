package ru.yandex.yandexmapkit.utils;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.utils.ScreenPoint}: a point in the
 * map view's pixels, (0,0) at the top left.
 */
public class ScreenPoint {
    private final float x;
    private final float y;

    public ScreenPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }

    public float getY() { return y; }
}
