/*
 * Creates, caches and loads map tiles for a MapController. getTile looks a tile up in a TileCache
 * by a key built from x, y, zoom and layer id, and creates a ServiceTile or a plain Tile on a
 * miss. loadTile then either hands the tile to the controller's tile downloader or to the
 * FileCache, recording progress in the tile's l and k fields. The cache is sized from the screen.
 * When MapView.isShareMemory() is true, the cache is a static one shared across managers.
 */
package unnamed;

import android.util.DisplayMetrics;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.MapView;
import ru.yandex.yandexmapkit.map.FileCache;
import ru.yandex.yandexmapkit.map.MapLayer;
import ru.yandex.yandexmapkit.map.Tile;
import ru.yandex.yandexmapkit.utils.Utils;

public final class TileManager {
    public static Tile blankTile;
    private final FileCache fileCache;
    private TileCache tileCache;
    private static boolean sharedInitialized;
    private static TileCache sharedCache;
    private final MapController mapController;
    private boolean lastHighDpi;
    private static boolean sharedReady;
    private static TileManager instance;

    static {
        TileManager.sharedCache = null;
        TileManager.sharedReady = false;
        TileManager.sharedInitialized = false;
    }

    public TileManager(FileCache fileCache, MapController mapController) {
        super();
        // Starting from the opposite of Tile.p() makes the mismatch check in updateCacheSize pass,
        // so the first call always creates a cache.
        this.lastHighDpi = !Tile.p();
        this.mapController = mapController;
        this.fileCache = fileCache;
        TileManager.instance = this;
        this.updateCacheSize();
        // The blank tile is static and built once under the class lock, so every manager uses the
        // same one.
        synchronized(TileManager.class) {
            if(TileManager.blankTile == null) {
                TileManager.blankTile = new Tile(mapController.getContext(), -1L, (-1), (-1), (-1), (-1), "", false, true);
                TileManager.blankTile.l = 4;
                TileManager.blankTile.a(TileLoader.blankTileBackground);
                TileManager.blankTile.a(TileLoader.blankTileOverlay);
                TileManager.blankTile.k = 1;
                TileManager.blankTile.h = 1;
            }
        }
    }

    public static void setInstance(TileManager manager) {
        TileManager.instance = manager;
    }

    public static TileManager getInstance() {
        return TileManager.instance;
    }

    private void updateCacheSize() {
        // The cache is rebuilt only when Tile.p() has changed since the last call. For example, a
        // 1080x1920 screen with 256-pixel tiles gives (5+3)*(8+3) = 88. That is raised to the
        // floor of 150 when Tile.p() is false and kept when it is true (floor 37). A shared cache,
        // once made, keeps its first sizes.
        if(this.lastHighDpi != Tile.p()) {
            this.lastHighDpi = Tile.p();
            DisplayMetrics metrics = this.mapController.getContext().getResources().getDisplayMetrics();
            int capacity = 0;
            if(metrics != null) {
                int tileSize = Tile.n();
                // Tiles needed to cover the screen plus a margin of three on each axis
                capacity = (((int)(Math.ceil((((double)metrics.widthPixels)) / (((double)tileSize))) + 3))) * (((int)(Math.ceil((((double)metrics.heightPixels)) / (((double)tileSize))) + 3)));
            }

            int minCapacity = Tile.p() ? 37 : 150;
            if(minCapacity >= capacity) {
                capacity = minCapacity;
            }

            int maxSize = Tile.p() ? 100 : 400;
            if(MapView.isShareMemory()) {
                if(TileManager.sharedCache == null) {
                    TileManager.sharedCache = new TileCache(capacity, maxSize);
                }

                this.tileCache = TileManager.sharedCache;
            }
            else {
                this.tileCache = new TileCache(capacity, maxSize);
            }
        }

    }

    public final TileCache getTileCache() {
        return this.tileCache;
    }

    final Tile getTile(int x, int y, int zoom, int layerId) {
        // Coordinates rejected by Utils.a get the blank tile, which is never stored in the cache.
        if(!Utils.a(x, y, zoom)) {
            return TileManager.blankTile;
        }

        long key = Tile.a(x, y, zoom, layerId);
        Tile tile = this.tileCache.get(key);
        if(tile == null) {
            MapLayer layer = this.mapController.getMapLayerByLayerId(layerId);
            // If no layer has this id, null is returned and nothing is cached, so the next call
            // looks the layer up again.
            if(layer != null) {
                if(layer.isService) {
                    tile = new ServiceTile(this.mapController.getContext(), key, x, y, zoom, layerId, layer.requestName, true);
                }
                else {
                    boolean nightMode = (layer.isAllowNightMode ? this.mapController.isNightMode() : false);
                    Tile created = new Tile(this.mapController.getContext(), key, x, y, zoom, layerId, layer.requestName, false, nightMode);
                    tile = created;
                }

                tile.g = layer.isCustom;
                this.tileCache.put(key, tile);
            }
        }

        return tile;
    }

    final void touchTile(Tile tile) {
        this.tileCache.touch(tile);
    }

    public final void loadTile(Tile tile, boolean allowDownload) {
        boolean pending = false;
        // With no data and downloads disallowed, l becomes 4. Otherwise a download is queued and l
        // set to 2 only for a tile without g that has x_2 set, or has w_2 set while visible. Other
        // tiles get 3, and any exception gives 4.
        if(tile.f() == null || tile.f().length <= 0) {
            if(!allowDownload) {
                tile.l = 4;
                return;
            }

            try {
                if(!tile.g && (tile.x_2 || tile.w_2 && this.mapController.isTileVisible(tile))) {
                    tile.l = 2;
                    this.mapController.getTileDownloader().a(tile);
                }
                else {
                    tile.l = 3;
                }
            }
            catch(Exception e) {
                tile.l = 4;
            }
        }
        else {
            if(tile.e) {
                tile.k = 16;
            }
            else {
                tile.k = 1;
            }

            MapLayer layer = this.mapController.getMapLayerByLayerId(tile.type);
            // Refresh when the layer has a newer version or the stored scale does not match the current one
            if((layer != null && tile.g() < layer.version)
                    || (!(tile instanceof ServiceTile) && tile.f().length >= 8 && ((Tile.p() ? 2 : 1) * 100 - 100) != tile.i())) {
                // The compared value is 2*100-100 = 100 when Tile.p() is true and 0 when false;
                // service tiles and data shorter than 8 bytes are judged by layer version alone.
                pending = true;
            }

            if(pending) {
                // A tile with t set is not refetched: it is marked 3 and passed the layer's
                // version, or its own g() when the layer is missing.
                if(tile.t) {
                    tile.l = 3;
                    tile.a(layer != null ? layer.version : tile.g());
                    pending = false;
                }
                else {
                    // A refresh is queued and l set to 5 only when downloads are allowed; pending
                    // stays true either way, which keeps the file-cache step below from running.
                    if(allowDownload) {
                        this.mapController.getTileDownloader().a(tile);
                        tile.l = 5;
                    }

                    pending = true;
                }
            }
            else {
                if(tile.l == 5) {
                    tile.a();
                }

                tile.l = 3;
                pending = false;
            }

            tile.v = true;
            // The file cache gets the tile only when l is not 5 and no refresh is pending. With
            // downloads allowed, u must also be set. Without them, the tiled surface's e() runs
            // first, and any exception from either call is swallowed.
            if(allowDownload) {
                if(tile.u && tile.l != 5 && !pending) {
                    this.fileCache.a(tile, this);
                }
            }
            else {
                try {
                    this.mapController.getTiledSurface().e();
                    if(tile.l != 5 && !pending) {
                        this.fileCache.a(tile, this);
                    }

                    return;
                }
                catch(Exception ignored) {
                }
            }

        }
    }

    final void flush() {
        this.fileCache.f();
    }

    final void scheduleTile(Tile tile) {
        // Only a tile with l or k at 0 goes to fileCache.b; setting l to 1 first means repeat
        // calls do nothing while k is non-zero.
        if(tile.l == 0 || tile.k == 0) {
            tile.l = 1;
            this.fileCache.b(tile, this);
        }

    }

    final void resetCache() {
        // Unless Tile.p() has changed, updateCacheSize keeps the current cache, so this only
        // resets it.
        this.tileCache.reset();
        this.updateCacheSize();
    }

    public final MapController getController() {
        return this.mapController;
    }
}
