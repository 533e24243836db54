package ru.yandex.yandexmapkit;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import java.util.List;

import ru.yandex.yandexmapkit.map.MapEvent;
import ru.yandex.yandexmapkit.map.MapLayer;
import ru.yandex.yandexmapkit.map.OnMapListener;
import ru.yandex.yandexmapkit.map.Tile;
import ru.yandex.yandexmapkit.map.jams.JamsButton;
import ru.yandex.yandexmapkit.net.Downloader;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.overlay.balloon.BalloonItem;
import ru.yandex.yandexmapkit.utils.CoordConversion;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

import unnamed.GestureListener;
import unnamed.MapRotator;
import unnamed.TileListener;
import unnamed.WorldPoint;
import unnamed.ZoomButtonsUpdater;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.MapController}: the centre and zoom
 * of one {@link MapView}, its overlays, listeners and open balloon. Screen and map points convert
 * by spherical Mercator (see {@link CoordConversion}) with a world of 256 * 2^zoom pixels, north
 * up, the centre point in the middle of the view. Zooms are the usual web ones, 1 to 17. Touches
 * come in as gestures: a drag pans (events 1, 2, 3), a double tap or the zoom buttons zoom (4, 6),
 * a pinch scales (7, 8, 9), a long press gives 10; listeners hear them on the dispatcher thread.
 * Moves made through the methods here fire no event.
 */
public class MapController implements GestureListener {
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 17f;

    public View zoomInButton;
    public View zoomOutButton;
    public View findMeButton;
    public View screenButtons;
    public JamsButton semaphoreButton;
    public OverlayManager mOverlayManager;
    /** The jams layer; the stand-in map shows no jams. */
    public Overlay jams;
    public MapModel mMapModel;

    private final MapView mapView;
    private final StartupController startupController = new StartupController();
    private final Downloader downloader = new Downloader();
    private final TiledSurface tiledSurface = new TiledSurface();
    private final TileDownloader tileDownloader = new TileDownloader();
    private final MapRotator mapRotator;
    private GeoPoint center = new GeoPoint(55.755786, 37.617633);
    private float zoom = 10f;
    private double[] pendingSpan;
    private BalloonItem balloon;
    private boolean scrolling;
    private float scaleStartZoom;

    MapController(MapView mapView) {
        this.mapView = mapView;
        mMapModel = new MapModel(this);
        mOverlayManager = new OverlayManager(this);
        mapRotator = new MapRotator(this);
    }

    public Context getContext() { return mapView.getContext(); }

    public MapView getMapView() { return mapView; }

    public OverlayManager getOverlayManager() { return mOverlayManager; }

    public MapModel getMapModel() { return mMapModel; }

    public int getWidth() { return mapView.getWidth(); }

    public int getHeight() { return mapView.getHeight(); }

    GeoPoint getMapCenter() { return center; }

    /** Map coordinates per screen pixel at the current zoom. */
    private double unitsPerPixel() {
        return Math.pow(2, CoordConversion.MAX_ZOOM - zoom);
    }

    public ScreenPoint getScreenPoint(GeoPoint point) {
        WorldPoint xy = CoordConversion.toXY(point, null);
        WorldPoint c = CoordConversion.toXY(center, null);
        double k = unitsPerPixel();
        return new ScreenPoint((float) (getWidth() / 2.0 + (xy.x - c.x) / k),
                (float) (getHeight() / 2.0 + (xy.y - c.y) / k));
    }

    public GeoPoint getGeoPoint(ScreenPoint point) {
        WorldPoint c = CoordConversion.toXY(center, null);
        double k = unitsPerPixel();
        c.x += Math.round((point.getX() - getWidth() / 2.0) * k);
        c.y += Math.round((point.getY() - getHeight() / 2.0) * k);
        return CoordConversion.toLL(c);
    }

    public float getZoomCurrent() { return zoom; }

    public void setZoomCurrent(float zoom) {
        this.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        new ZoomButtonsUpdater(this).run();
        notifyRepaint();
    }

    /**
     * The largest whole zoom at which the spans around the centre fit the view. Before the view
     * has a size, applied once it gets one.
     */
    public void setZoomToSpan(double latSpan, double lonSpan) {
        if (getWidth() == 0 || getHeight() == 0) {
            pendingSpan = new double[]{latSpan, lonSpan};
            return;
        }
        pendingSpan = null;
        double lat = center.getLat();
        double width = Math.abs(lonSpan) / 360.0 * CoordConversion.WORLD_SIZE;
        double height = Math.abs(CoordConversion.toXY(new GeoPoint(lat - latSpan / 2, 0), null).y
                - CoordConversion.toXY(new GeoPoint(lat + latSpan / 2, 0), null).y);
        double fit = CoordConversion.MAX_ZOOM + Math.min(log2(getWidth() / width), log2(getHeight() / height));
        setZoomCurrent((float) Math.floor(fit));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    /** The view got its size. */
    void onSizeChanged() {
        if (pendingSpan != null) {
            setZoomToSpan(pendingSpan[0], pendingSpan[1]);
        }
    }

    public void setPositionAnimationTo(GeoPoint point) {
        setPositionNoAnimationTo(point);
    }

    public void setPositionNoAnimationTo(GeoPoint point) {
        center = new GeoPoint(point.getLat(), point.getLon());
        notifyRepaint();
    }

    public void addMapListener(OnMapListener listener) {
        synchronized (mMapModel.mYMapListeners) {
            mMapModel.mYMapListeners.add(listener);
        }
    }

    /**
     * Opens the balloon over its point, closing the open one; its listener hears onBalloonShow
     * first (and may set the text there).
     */
    public void showBalloon(BalloonItem item) {
        if (balloon != null && balloon != item) {
            hideBalloon();
        }
        if (item.getOnBalloonListener() != null) {
            item.getOnBalloonListener().onBalloonShow(item);
        }
        balloon = item;
        notifyRepaint();
    }

    public void hideBalloon() {
        BalloonItem item = balloon;
        if (item != null) {
            balloon = null;
            if (item.getOnBalloonListener() != null) {
                item.getOnBalloonListener().onBalloonHide(item);
            }
            notifyRepaint();
        }
    }

    BalloonItem getBalloon() { return balloon; }

    public void notifyRepaint() {
        if (mapView != null) {
            mapView.postInvalidateMap();
        }
    }

    public void zoomIn() {
        zoomBy(1f);
    }

    public void zoomOut() {
        zoomBy(-1f);
    }

    private void zoomBy(float delta) {
        fire(MapEvent.MSG_ZOOM_BEGIN);
        setZoomCurrent(Math.round(zoom) + delta);
        fire(MapEvent.MSG_ZOOM_END);
    }

    /** Shows or hides the jams layer; the stand-in map has none. */
    public void setJamsVisible(boolean visible) {
    }

    /** An {@code unnamed.Informer} of the jams layer changed. */
    public void jamsInformerIsUpdated(Object informer) {
    }

    public TiledSurface getTiledSurface() { return tiledSurface; }

    public StartupController getStartupController() { return startupController; }

    public Downloader getDownloader() { return downloader; }

    public MapRotator getMapRotator() { return mapRotator; }

    /** The stand-in map has no tile layers. */
    public MapLayer getMapLayerByLayerId(int layerId) { return null; }

    public boolean isNightMode() { return false; }

    public boolean isTileVisible(Tile tile) { return false; }

    public TileDownloader getTileDownloader() { return tileDownloader; }

    /** Queues an event for the listeners. */
    private void fire(int msg) {
        synchronized (mMapModel.synObjectAction) {
            mMapModel.mListYMapEvent.add(new MapEvent(msg));
            mMapModel.synObjectAction.notifyAll();
        }
    }

    // Gestures from unnamed.TouchGestureDetector.

    @Override
    public void onDown(float x, float y) {
    }

    @Override
    public void onUp(float x, float y) {
        if (scrolling) {
            scrolling = false;
            fire(MapEvent.MSG_SCROLL_END);
        }
    }

    @Override
    public void onScroll(float dx, float dy, float x, float y) {
        if (!scrolling) {
            scrolling = true;
            fire(MapEvent.MSG_SCROLL_BEGIN);
        }
        center = getGeoPoint(new ScreenPoint(getWidth() / 2f + dx, getHeight() / 2f + dy));
        notifyRepaint();
        fire(MapEvent.MSG_SCROLL_MOVE);
    }

    @Override
    public void onFling(float vx, float vy) {
    }

    @Override
    public void onLongPress(float x, float y) {
        fire(MapEvent.MSG_LONG_PRESS);
    }

    /**
     * A tap in the open balloon clicks it; else the top item hit that has a balloon opens it; else
     * the overlays are asked top first; a tap nobody takes closes the balloon.
     */
    @Override
    public void onSingleTapUp(float x, float y) {
        if (balloon != null && mapView.getBalloonBounds().contains((int) x, (int) y)) {
            if (balloon.getOnBalloonListener() != null) {
                balloon.getOnBalloonListener().onBalloonViewClick(balloon, mapView);
            }
            return;
        }
        List overlays = mOverlayManager.getOverlays();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = (Overlay) overlays.get(i);
            if (!overlay.isVisible()) {
                continue;
            }
            List items = overlay.prepareDraw();
            for (int j = items.size() - 1; j >= 0; j--) {
                OverlayItem item = (OverlayItem) items.get(j);
                Rect bounds = item.getRectBounds();
                if (item.getBalloonItem() != null && bounds.contains((int) x, (int) y)) {
                    showBalloon(item.getBalloonItem());
                    return;
                }
            }
            if (overlay.onSingleTapUp(x, y)) {
                return;
            }
        }
        hideBalloon();
    }

    /** Overlays first; else zooms in on the point. */
    @Override
    public void onDoubleTap(float x, float y) {
        List overlays = mOverlayManager.getOverlays();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = (Overlay) overlays.get(i);
            if (overlay.isVisible() && overlay.onDoubleTap(x, y)) {
                return;
            }
        }
        center = getGeoPoint(new ScreenPoint((getWidth() / 2f + x) / 2f, (getHeight() / 2f + y) / 2f));
        zoomIn();
    }

    @Override
    public void onScaleBegin(float x, float y) {
        scaleStartZoom = zoom;
        fire(MapEvent.MSG_SCALE_BEGIN);
    }

    @Override
    public void onScale(float fx, float fy, float scale) {
        setZoomCurrent(scaleStartZoom + (float) log2(scale));
        fire(MapEvent.MSG_SCALE_MOVE);
    }

    @Override
    public void onScaleEnd() {
        fire(MapEvent.MSG_SCALE_END);
    }

    @Override
    public void onTwoFingersSingleTap(float x, float y) {
        zoomOut();
    }

    /**
     * The tile surface of the library's tile classes: the stand-in draws no tiles.
     */
    public final class TiledSurface {
        /** Registers a listener for loaded tiles. */
        public void a(TileListener listener) {
        }

        /** The screen point of a map coordinate. */
        public PointF a(WorldPoint xy) {
            ScreenPoint point = getScreenPoint(CoordConversion.toLL(xy));
            return new PointF(point.getX(), point.getY());
        }

        /** Redraws the tiles. */
        public void e() {
            notifyRepaint();
        }
    }

    /**
     * The tile queue of the library's tile classes: the stand-in downloads no tiles.
     */
    public static final class TileDownloader {
        public void a(Tile tile) {
        }
    }
}
