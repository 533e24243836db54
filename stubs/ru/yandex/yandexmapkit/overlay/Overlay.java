package ru.yandex.yandexmapkit.overlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.yandex.yandexmapkit.MapController;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.overlay.Overlay}: a layer of items
 * over the map. Overlays are drawn by ascending priority (the last on top) and asked about taps
 * top first.
 */
public class Overlay implements Comparable {
    /** Items drawn where their screen point says, whatever their geo point. */
    protected List d_2 = new ArrayList();

    private final MapController mapController;
    private final List items = new ArrayList();
    private byte priority;
    private boolean visible = true;

    public Overlay(MapController mapController) {
        this.mapController = mapController;
    }

    public MapController getMapController() { return mapController; }

    public void addOverlayItem(OverlayItem item) {
        items.add(item);
        mapController.notifyRepaint();
    }

    public void removeOverlayItem(OverlayItem item) {
        items.remove(item);
        mapController.notifyRepaint();
    }

    /**
     * A copy: callers may add and remove items while walking it.
     */
    public List getOverlayItems() {
        return new ArrayList(items);
    }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) {
        this.visible = visible;
        mapController.notifyRepaint();
    }

    public void setPriority(byte priority) { this.priority = priority; }

    @Override
    public int compareTo(Object o) {
        return a((Overlay) o);
    }

    public int a(Overlay other) {
        return priority - other.priority;
    }

    /**
     * The items to draw, in drawing order.
     */
    public List prepareDraw() {
        return getPrepareDrawList();
    }

    /**
     * The visible items by ascending priority, each with its screen point; the items of
     * {@link #d_2} keep theirs.
     */
    public List getPrepareDrawList() {
        List result = new ArrayList();
        for (Object o : items) {
            OverlayItem item = (OverlayItem) o;
            if (!d_2.contains(item)) {
                item.setScreenPoint(mapController.getScreenPoint(item.getGeoPoint()));
            }
            if (item.isVisible()) {
                result.add(item);
            }
        }
        for (Object o : d_2) {
            if (!items.contains(o) && ((OverlayItem) o).isVisible()) {
                result.add(o);
            }
        }
        Collections.sort(result, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                return ((OverlayItem) a).getPriority() - ((OverlayItem) b).getPriority();
            }
        });
        return result;
    }

    /** A tap no item took; true when consumed. */
    public boolean onSingleTapUp(float x, float y) {
        return false;
    }

    /** A double tap; true when consumed. */
    public boolean onDoubleTap(float x, float y) {
        return false;
    }
}
