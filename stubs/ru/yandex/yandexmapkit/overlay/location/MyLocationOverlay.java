package ru.yandex.yandexmapkit.overlay.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.Overlay;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.overlay.location.MyLocationOverlay}:
 * the library's own device-location layer. The stand-in has no location source of its own (the
 * app draws the device location with its own markers), so the layer holds no item and finds
 * nothing.
 */
public class MyLocationOverlay extends Overlay {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Object scanner;

    public MyLocationOverlay(MapController mapController) {
        super(mapController);
    }

    /** Turns the layer on or off; off, it draws nothing. */
    public void setEnabled(boolean enabled) {
        setVisible(enabled);
    }

    /** Centres the map on the device location; the stand-in knows none. */
    public void findMe() {
    }

    public MyLocationItem getMyLocationItem() {
        return null;
    }

    public Context c() {
        return getMapController().getContext();
    }

    public Handler k() {
        return handler;
    }

    /** Drops the pending location request; the stand-in makes none. */
    public static void a(MyLocationOverlay overlay) {
    }

    /** The running cell and wifi scanner, or null. */
    public static Object b(MyLocationOverlay overlay) {
        return overlay.scanner;
    }

    public static void a(MyLocationOverlay overlay, Object scanner) {
        overlay.scanner = scanner;
    }

    public static Context c(MyLocationOverlay overlay) {
        return overlay.c();
    }

    public static Handler d(MyLocationOverlay overlay) {
        return overlay.handler;
    }
}
