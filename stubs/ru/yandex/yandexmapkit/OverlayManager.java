package ru.yandex.yandexmapkit;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.location.MyLocationOverlay;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.OverlayManager}: the map's overlays,
 * kept sorted by {@code Overlay.compareTo} (equal ones in the order added), and the library's
 * device-location layer.
 */
public class OverlayManager {
    private final MapController controller;
    private final List overlays = new ArrayList();
    private final MyLocationOverlay myLocation;

    OverlayManager(MapController controller) {
        this.controller = controller;
        myLocation = new MyLocationOverlay(controller);
    }

    public void addOverlay(Overlay overlay) {
        int index = overlays.size();
        while (index > 0 && ((Overlay) overlays.get(index - 1)).compareTo(overlay) > 0) {
            index--;
        }
        overlays.add(index, overlay);
        controller.notifyRepaint();
    }

    public MyLocationOverlay getMyLocation() {
        return myLocation;
    }

    /** The overlays in drawing order, the top one last. */
    List getOverlays() {
        return new ArrayList(overlays);
    }
}
