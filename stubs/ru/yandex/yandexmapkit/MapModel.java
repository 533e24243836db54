package ru.yandex.yandexmapkit;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import ru.yandex.yandexmapkit.utils.CoordConversion;

import unnamed.ReflectionUtils2;
import unnamed.WorldPoint;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.MapModel}: the map's position as
 * map coordinates (see {@link CoordConversion}) and zoom, the queue of map events with its lock,
 * and the map listeners. {@code unnamed.MapEventDispatcher} drains the queue.
 */
public class MapModel {
    public volatile boolean destroyed;
    public Object synObjectAction = new Object();
    public LinkedList mListYMapEvent = new LinkedList();
    public List mYMapListeners = new ArrayList();

    private final MapController controller;

    MapModel(MapController controller) {
        this.controller = controller;
    }

    public int getX() {
        return (int) CoordConversion.toXY(controller.getMapCenter(), null).x;
    }

    public int getY() {
        return (int) CoordConversion.toXY(controller.getMapCenter(), null).y;
    }

    public int getZoom() {
        return (int) controller.getZoomCurrent();
    }

    /** first = x, second = y, third = zoom. */
    public ReflectionUtils2 getPosition() {
        WorldPoint xy = CoordConversion.toXY(controller.getMapCenter(), null);
        return new ReflectionUtils2((int) xy.x, (int) xy.y, getZoom());
    }

    /** The stand-in map is always seen from straight above. */
    public boolean getPerspective() {
        return false;
    }

    public Matrix getMatrixPerspBack() {
        return new Matrix();
    }

    public boolean isBlockRotate() {
        return true;
    }

    public boolean isNeedChangePivot() {
        return false;
    }
}
