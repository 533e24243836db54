/*
 * Hosts a Yandex MapView that fills this layout, creating it at construction from an API key
 * shared by every instance.
 */
package com.welrotec.android.map.yandex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.MapView;
import ru.yandex.yandexmapkit.OverlayManager;

/**
 * Layout hosting a Yandex {@link MapView}.
 */
public class YandexMapHost extends FrameLayout {
    /**
     * Shared by all hosts; setApiKey must be called before any host is constructed, otherwise
     * every constructor throws IllegalStateException.
     */
    private static String apiKey;

    private MapView mapView;

    public YandexMapHost(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public YandexMapHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YandexMapHost(Context context) {
        super(context);
        init();
    }

    /**
     * Every constructor ends here, so the map view exists as soon as construction returns.
     */
    private void init() {
        if (apiKey == null) {
            throw new IllegalStateException("API key isn't specified for MapView! Maps will not be visible. Obtain API key and specify it with YandexMapHost.setApiKey(String) method.");
        }
        mapView = new MapView(getContext(), apiKey);
        // The map fills the host.
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static String getApiKey() { return apiKey; }

    public static void setApiKey(final String key) { apiKey = key; }

    public final MapView getMapView() { return mapView; }

    /**
     * The controller and the overlay manager are looked up through the map view on each call
     * rather than stored.
     */
    public final MapController getMapController() {
        return mapView.getMapController();
    }

    public final OverlayManager getOverlayManager2() {
        return mapView.getMapController().getOverlayManager();
    }
}
