/*
 * Shows traffic jam data on the map. It first downloads a style set (job 1) into jamsData, then
 * downloads jam tiles (job 2) covering three screens around the map center, keeping one tile per
 * zoom in tiles. Map events, startup and setVisible all run update, which drops expired tiles,
 * refreshes the selected informer, and requests a tile when the current one is missing, due or no
 * longer meets the view. pendingTiles holds requested positions (first x, second y, third zoom)
 * under the lock on this, and handleJamsDownloaded removes them as tiles arrive. getTileFor hands
 * tiles to drawing code.
 */
package unnamed;

import android.graphics.Paint;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.MapModel;
import ru.yandex.yandexmapkit.StartupController.StartupListener;
import ru.yandex.yandexmapkit.map.MapEvent;
import ru.yandex.yandexmapkit.map.OnMapListener;
import ru.yandex.yandexmapkit.map.Tile;
import ru.yandex.yandexmapkit.net.DownloadHandler;
import ru.yandex.yandexmapkit.net.DownloadJob;
import ru.yandex.yandexmapkit.net.Downloader;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.utils.CoordConversion;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.Utils;

public final class JamsOverlay extends Overlay implements StartupListener, OnMapListener, DownloadHandler {

    /**
     * Tiles below this zoom are never requested or returned.
     */
    private static int minZoom = 4;
    private final MapController controller;
    private JamsData jamsData;
    /**
     * Indexed by zoom: 23 entries for zooms 0 to 22. A tile is stored only with error -1 and
     * non-null meta, which the eviction loop relies on when it reads meta.time.
     */
    private JamTile[] tiles;
    /**
     * True while visible with no tile or informer to show and either a request pending or the
     * styles not yet loaded.
     */
    private boolean jamsAvailable;
    private boolean downloadFailed;
    /**
     * Positions of outstanding tile requests. requestTile leaves at most one, and the list is read
     * and changed under this lock.
     */
    private final ArrayList pendingTiles;
    private final TileListener tileListener;
    private final Paint paint;
    private Informer selectedInformer;
    private boolean visible;

    public JamsOverlay(MapController controller) {
        super(controller);
        this.controller = controller;
        tiles = new JamTile[23];
        pendingTiles = new ArrayList();
        tileListener = new TileListener(this);
        paint = new Paint();
        paint.setAntiAlias(false);
        // Registers for surface, startup and map events; startup and map events run update.
        controller.getTiledSurface().a(tileListener);
        controller.getStartupController().addStartupListener(this);
        controller.addMapListener(this);
    }

    /**
     * A valid tile replaces the one at its zoom, clears the first pending position lying strictly
     * inside its bounds at that zoom, and evicts every stored tile with an older meta time, so
     * tiles from an earlier server snapshot are not mixed with it. An invalid or null tile drops
     * all pending requests, so a new one can be made.
     */
    private void handleJamsDownloaded(JamTile jamTile) {
        synchronized (this) {
            if (jamTile != null && jamTile.error == -1 && jamTile.meta != null) {
                new StringBuilder()
                        .append("onNewJamsDownloaded: ")
                        .append(jamTile.id)
                        .append(" ")
                        .append(jamTile.zoom)
                        .toString();
                tiles[jamTile.zoom] = jamTile;
                synchronized (this) {
                    for (Iterator iterator = pendingTiles.iterator(); iterator
                            .hasNext(); ) {
                        ReflectionUtils2 reflectionUtils2_1 = (ReflectionUtils2) iterator
                                .next();
                        if (reflectionUtils2_1.third != jamTile.zoom
                                || reflectionUtils2_1.first <= jamTile.left
                                || reflectionUtils2_1.first >= jamTile.left
                                        + jamTile.width
                                || reflectionUtils2_1.second <= jamTile.top
                                || reflectionUtils2_1.second >= jamTile.top
                                        + jamTile.height)
                            continue;
                        pendingTiles.remove(reflectionUtils2_1);
                        break;
                    }
                }
                // Example: a new tile with time 1000 evicts a stored tile with 900 at any zoom,
                // but keeps one with 1000.
                long l = jamTile.meta.time;
                for (int i = 0; i < tiles.length; i++) {
                    JamTile jamTile_1 = tiles[i];
                    if (jamTile_1 != null && jamTile_1.meta.time < l)
                        tiles[i] = null;
                }
                // true keeps the current informer if no tile matches the center.
                updateInformer(true);
                controller.notifyRepaint();
            } else {
                pendingTiles.clear();
                updateInformer(true);
            }

        }
    }

    /**
     * Reports whether a request at the same zoom is already pending strictly within one scaled
     * screen width and height of the position, so nearby requests are not repeated.
     */
    private boolean isTilePending(ReflectionUtils2 reflectionUtils2) {
        int width = controller.getWidth();
        int height = controller.getHeight();
        int i = 23 - reflectionUtils2.third;
        // Screen size in world units: at zoom 20 a 480-pixel width shifted by 3 gives 3840, and
        // the box extends that far on each side.
        int halfWidth = width << i;
        int halfHeight = height << i;
        int minX = reflectionUtils2.first - halfWidth;
        int minY = reflectionUtils2.second - halfHeight;
        int maxX = halfWidth + reflectionUtils2.first;
        int maxY = halfHeight + reflectionUtils2.second;
        synchronized (this) {
            for (Iterator iterator = pendingTiles.iterator(); iterator
                    .hasNext(); ) {
                ReflectionUtils2 reflectionUtils2_1 = (ReflectionUtils2) iterator
                        .next();
                if (reflectionUtils2_1.third != reflectionUtils2.third
                        || reflectionUtils2_1.first <= minX
                        || reflectionUtils2_1.first >= maxX
                        || reflectionUtils2_1.second <= minY
                        || reflectionUtils2_1.second >= maxY)
                    continue;
                return true;
            }
            return false;
        }
    }

    private void requestTile(ReflectionUtils2 reflectionUtils2) {
        // Requests a tile only after the styles are loaded, at zoom minZoom or above, with no
        // nearby request pending, and when the check on Downloader.b for "semaphores" at that zoom
        // passes.
        if (jamsData != null && reflectionUtils2.third >= minZoom
                && !isTilePending(reflectionUtils2)
                && Downloader.b != null && Downloader.b.a("semaphores",
                        reflectionUtils2.third)) {
            Downloader.b.d.get("semaphores");
            // A view with zero width or height gives no area to ask for, so nothing is requested.
            if (getMapController().getWidth() != 0
                    && getMapController().getHeight() != 0) {
                synchronized (this) {
                    // Replacing the list means only the latest position stays pending.
                    pendingTiles.clear();
                    pendingTiles.add(reflectionUtils2);
                }
                // Job type 2 makes onCreateDownloadJob build the URL from the map position at that
                // moment, not from the position passed in.
                controller.getDownloader().downloadProccess(this, 2);
            }
        }
    }

    protected final JamsData getData() {
        return jamsData;
    }

    /**
     * Uses the tile at the map tile's zoom if present. Otherwise it takes the nearest loaded zoom:
     * the closest below, down to minZoom, and the first above, up to 17, which wins only when
     * strictly closer. Example: for zoom 10, tiles at 8 and 11 give 11, while tiles at 8 and 12
     * give 8. The choice is returned only when Utils.a accepts its bounds against the map tile's
     * world rectangle.
     */
    public final synchronized JamTile getTileFor(Tile tile) {
        if (tile.zoom >= minZoom) {
            int i = tile.zoom;
            JamTile jamTile = tiles[tile.zoom];
            if (jamTile == null) {
                // fall back to the nearest loaded zoom level below or above
                int j = i - 1;
                JamTile jamTile_1;
                do {
                    if (j < minZoom) {
                        jamTile_1 = jamTile;
                        break;
                    }
                    jamTile_1 = tiles[j];
                    if (jamTile_1 != null)
                        break;
                    j--;
                } while (true);
                jamTile = jamTile_1;
                for (int k = i + 1; k <= 17; k++) {
                    JamTile candidate = tiles[k];
                    if (candidate == null)
                        continue;
                    if (jamTile_1 == null
                            || i - jamTile_1.zoom > candidate.zoom - i)
                        jamTile = candidate;
                    break;
                }

            }
            if (jamTile != null) {
                // Scale from pixels at this zoom to world units. The origin is the index times 128
                // times f: at zoom 20 with i 5, 640 times 8 gives 5120.
                float f = (float) Math.pow(2D, 23 - tile.zoom);
                float f1 = Tile.m();
                int k = (int) ((float) (tile.i << 7) * f);
                int l = (int) ((float) (tile.j << 7) * f);
                int i1 = (int) (f * (float) Tile.n() * f1);
                if (Utils.a(k, l, i1, i1, jamTile.left, jamTile.top,
                        jamTile.width, jamTile.height))
                    return jamTile;
            }
        }
        return null;
    }

    public final void update(boolean flag) {
        new StringBuilder().append("update: ").append(false).toString();
        // With no styles yet, a visible overlay only asks for them. Otherwise, if the tile at the
        // current zoom has expired, every expired tile is dropped and the map repaints. While
        // visible, a fresh tile that still meets the screen stops the update; any other case
        // requests a tile for the center.
        if (jamsData == null && visible) {
            controller.getDownloader().downloadProccess(this, 1);
        } else {
            MapModel mapModel = controller.getMapModel();
            int x;
            int y;
            int zoom;
            // Locking the model keeps x, y and zoom from one consistent state.
            synchronized (mapModel) {
                x = mapModel.getX();
                y = mapModel.getY();
                zoom = mapModel.getZoom();
                controller.getMapRotator();
            }
            JamTile jamTileSameZoom = tiles[zoom];
            boolean tilesExpired = false;
            if (jamTileSameZoom != null
                    && jamTileSameZoom.isJamsExpired()) {
                tilesExpired = true;
                int j = tiles.length;
                for (int k = 0; k < j; k++)
                    if (tiles[k] != null
                            && tiles[k].isJamsExpired())
                        tiles[k] = null;

            }
            // After an expiry, false clears the informer if no tile remains for the center.
            updateInformer(!tilesExpired);
            if (tilesExpired)
                controller.notifyRepaint();
            if (visible) {
                if (jamTileSameZoom != null
                        && !jamTileSameZoom.isUpdateDue()) {
                    boolean isOutside = false;
                    // Below minZoom, isOutside stays false, so a fresh tile there never triggers a
                    // request.
                    if (zoom >= minZoom) {
                        int k = controller.getWidth();
                        int l = controller.getHeight();
                        int i1 = 23 - zoom;
                        // Screen size in world units, for example 480 pixels at zoom 20 becomes
                        // 3840. The rectangle is centered on x and y.
                        k <<= i1;
                        l <<= i1;
                        isOutside = !Utils
                                .a(
                                        (long) (x - (k >> 1)),
                                        (long) (y - (l >> 1)),
                                        (long) k,
                                        (long) l,
                                        (long) jamTileSameZoom.left,
                                        (long) jamTileSameZoom.top,
                                        (long) jamTileSameZoom.width,
                                        (long) jamTileSameZoom.height);
                    }
                    // a fresh tile that still covers the screen needs no reload
                    if (!isOutside)
                        return;
                }
                requestTile(new ReflectionUtils2(x, y, zoom));
            }
        }
    }

    /**
     * Finds the tile for the map center using the same nearest-zoom fallback as getTileFor, and
     * keeps it only if the center lies within its bounds, edges included. It then selects the
     * informer nearest the map position. With no matching tile, true keeps the previous selection
     * and false clears it. It then sets jamsAvailable, reports the selection to the controller and
     * repaints, even while hidden.
     */
    public final void updateInformer(boolean flag) {
        JamTile jamTile = null;
        if (visible) {
            try {
                int i = controller.getMapModel().getX();
                int j = controller.getMapModel().getY();
                int k = controller.getMapModel().getZoom();
                if (k >= minZoom) {
                    JamTile jamTile1 = tiles[k];
                    if (jamTile1 != null) {
                        jamTile = jamTile1;
                    } else {
                        for (int m = k - 1; m >= minZoom; m--) {
                            JamTile omajamtile1 = tiles[m];
                            if (omajamtile1 != null) {
                                jamTile = omajamtile1;
                                break;
                            }
                        }

                        for (int n = k + 1; n <= 17; n++) {
                            JamTile omajamtile2 = tiles[n];
                            if (omajamtile2 != null) {
                                if (jamTile == null
                                        || k - jamTile.zoom > omajamtile2.zoom
                                                - k)
                                    jamTile = omajamtile2;
                                break;
                            }
                        }

                    }
                    if (jamTile != null
                            && (i < jamTile.left
                                    || i > jamTile.left + jamTile.width
                                    || j < jamTile.top || j > jamTile.top
                                    + jamTile.height))
                        jamTile = null;
                }
            } catch (Throwable ex) {
                // a failed lookup leaves no tile selected
            }
            if (jamTile != null) {
                if (jamTile.informerCount > 0) {
                    selectedInformer = jamTile.informers[0];
                    ReflectionUtils2 pos = controller.getMapModel().getPosition();
                    GeoPoint geoPoint = CoordConversion.toLL(new WorldPoint(pos.first, pos.second));
                    // k1 stays -1 only when every slot up to informerCount is null, and that
                    // clears the selection.
                    int k1 = -1;
                    double d1 = Double.MAX_VALUE;
                    for (int l1 = 0; l1 < jamTile.informerCount; l1++) {
                        Informer informer = jamTile.informers[l1];
                        if (informer != null) {
                            double d = CoordConversion.getDistance(
                                    geoPoint.getLat(), geoPoint.getLon(),
                                    informer.lat, informer.lon);
                            if (d < d1) {
                                k1 = l1;
                                d1 = d;
                            }
                        }
                    }

                    if (k1 >= 0)
                        selectedInformer = jamTile.informers[k1];
                    else
                        selectedInformer = null;
                } else {
                    selectedInformer = null;
                }
            } else if (!flag) {
                selectedInformer = null;
            }
        }
        jamsAvailable = jamTile == null && selectedInformer == null
                && (!pendingTiles.isEmpty() || jamsData == null)
                && visible;
        controller.jamsInformerIsUpdated(selectedInformer);
        controller.notifyRepaint();
    }

    public final boolean isJamsAvailable() {
        return jamsAvailable;
    }

    public final boolean isDownloadFailed() {
        return downloadFailed;
    }

    @Override
    public final boolean isVisible() {
        return visible;
    }

    @Override
    public final DownloadJob onCreateDownloadJob(int i) {
        // Type 1 asks for the gzipped style file, and type 2 asks for jams around the current map
        // position. Other types return null.
        DownloadJob downloadJob = null;
        if (i == 1) {
            String s = (new StringBuilder()).append(Downloader.getServer(7))
                    .append("/tjamstyles.gz").toString();
            downloadJob = new DownloadJob(1, s.toString(), this);
        } else if (i == 2) {
            ReflectionUtils2 pos = controller.getMapModel().getPosition();
            int[] ai = new int[6];
            ai[0] = pos.third;
            int j = controller.getWidth();
            int k = controller.getHeight();
            // i1 by j1 is the screen in world units, and k1, l1 is the screen's top-left corner.
            int l = 23 - pos.third;
            int i1 = j << l;
            int j1 = k << l;
            int k1 = pos.first - (i1 >> 1);
            int l1 = pos.second - (j1 >> 1);
            WorldPoint worldPoint = new WorldPoint();
            // The requested area starts one screen left of and above the screen and spans three
            // screens each way. At zoom 20 with a 480-pixel width, i1 is 3840, so the area is
            // 11520 wide and starts 3840 left of the screen.
            worldPoint.x = k1 - i1;
            worldPoint.y = l1 - j1;
            // ai holds zoom, left, top, width and height in that order: the same values
            // onFinishDownload casts from downloadJob.i() into the JamTile constructor.
            ai[1] = (int) worldPoint.x;
            ai[2] = (int) worldPoint.y;
            GeoPoint geoPoint = CoordConversion.toLL(worldPoint);
            worldPoint.x = k1 + (i1 << 1);
            worldPoint.y = l1 + (j1 << 1);
            ai[3] = (int) worldPoint.x - ai[1];
            ai[4] = (int) worldPoint.y - ai[2];
            GeoPoint geoPoint1 = CoordConversion.toLL(worldPoint);
            String server = Downloader.getServer(7);
            int zoom = pos.third;
            String geopoint1lat = Utils.a(geoPoint.getLat());
            String geopoint1lon = Utils.a(geoPoint.getLon());
            String geopoint2lat = Utils.a(geoPoint1.getLat());
            String geopoint2lon = Utils.a(geoPoint1.getLon());
            // packetid comes from Downloader.a over the corner strings and zoom, together with the
            // UUID bytes.
            long packetid = Downloader
                    .a(
                            new StringBuilder(50)
                                    .append(geopoint1lat)
                                    .append(geopoint1lon)
                                    .append(geopoint2lat)
                                    .append(geopoint2lon)
                                    .append(pos.third)
                                    .toString().getBytes(),
                            Downloader.getUUIDBytes());
            StringBuilder jamRequestUrl = new StringBuilder()
                    .append(server)
                    .append("/jamsvec")
                    .append("?zoom=")
                    .append(zoom)
                    .append("&tl_lat=")
                    .append(geopoint1lat)
                    .append("&tl_lon=")
                    .append(geopoint1lon)
                    .append("&br_lat=")
                    .append(geopoint2lat)
                    .append("&br_lon=")
                    .append(geopoint2lon)
                    .append("&packetid=")
                    .append(packetid)
                    .append("&gzip")
                    .append("&betajams");

            downloadJob = new DownloadJob(2, jamRequestUrl.toString(), this);
            downloadJob.a(ai);
        }
        return downloadJob;
    }

    /**
     * Returns true only when the body was parsed, and for a tile only when it has meta and no
     * error. When flag is true, a body that fails so marks the download as failed.
     */
    @Override
    public final boolean onFinishDownload(DownloadJob downloadJob,
            boolean flag) {
        boolean flag1 = false;
        if (downloadJob.f() != 200 || downloadJob.k() == null) {
            // While visible, failure becomes true once downloadJob.c() reaches 4 and stays so
            // until a response with a body arrives. While hidden, it is cleared.
            downloadFailed = isVisible() && (downloadFailed || downloadJob.c() >= 4);
            synchronized (this) {
                // Dropping the pending position lets the next update request again.
                pendingTiles.clear();
            }
            updateInformer(true);
        } else {
            ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(
                    downloadJob.k());
            InputStream inputstream = null;
            downloadFailed = false;
            switch (downloadJob.j()) {
            case 1:
                try {
                    if (downloadJob.k() != null) {
                        // Utils.a on the raw bytes decides whether to read through
                        // GZIPInputStream.
                        if (Utils.a(
                                downloadJob.k())) {
                            inputstream = new GZIPInputStream(
                                    bytearrayinputstream);
                        } else {
                            inputstream = bytearrayinputstream;
                        }
                        jamsData = new JamsData();
                        // Styles are read through CyrillicReader, while tiles below use
                        // InputStreamReader with the default charset.
                        XmlParser.parse(jamsData, new CyrillicReader(inputstream));
                        // Once styles exist, a visible overlay requests its first tile right away
                        // instead of waiting for a map event.
                        if (visible)
                            requestTile(controller.getMapModel().getPosition());
                        flag1 = true;
                    }
                } catch (Throwable throwable) {
                    // Resetting jamsData makes the next update request the styles again.
                    jamsData = null;
                } finally {
                    if (inputstream != null)
                        try {
                            inputstream.close();
                        } catch (IOException ioexception) {
                        }
                }
                if (!flag1 && flag)
                    downloadFailed = true;
                break;

            case 2:
                try {
                    if (downloadJob.k() != null) {
                        inputstream = bytearrayinputstream;
                        if (Utils.a(
                                downloadJob.k()))
                            inputstream = new GZIPInputStream(
                                    bytearrayinputstream);
                        int[] ai = (int[]) downloadJob.i();
                        JamTile jamTile = new JamTile(ai[0], ai[1], ai[2], ai[3], ai[4]);
                        XmlParser.parse(jamTile, new InputStreamReader(inputstream));
                        // handleJamsDownloaded has already stored or rejected the tile, and the
                        // result repeats its validity check.
                        handleJamsDownloaded(jamTile);
                        flag1 = jamTile.error == -1 && jamTile.meta != null;
                    }
                } catch (Throwable throwable) {
                    // an unreadable response is reported through the result
                } finally {
                    if (inputstream != null)
                        try {
                            inputstream.close();
                        } catch (IOException ioexception) {
                        }
                }
                if (!flag1 && flag)
                    downloadFailed = true;
                break;
            }
        }
        return flag1;
    }

    @Override
    public final void onMapActionEvent(MapEvent mapEvent) {
        // Only messages 3, 6 and 9 refresh the overlay; all others are ignored.
        switch (mapEvent.getMsg()) {
        case 9:
        case 3:
        case 6:
            update(false);
            return;

        default:
            return;
        }
    }

    @Override
    public final void onStartDownload(int i) {
    }

    @Override
    public final void onStartup(StartupInfo startupInfo) {
        update(false);
    }

    @Override
    public final synchronized void setVisible(boolean flag) {
        // Showing triggers the style or tile request. Hiding still runs update, which then only
        // expires tiles and refreshes the informer state.
        visible = flag;
        update(false);
        controller.notifyRepaint();
    }

}
