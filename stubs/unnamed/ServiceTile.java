package unnamed;

import android.content.Context;

import ru.yandex.yandexmapkit.map.Tile;

/**
 * Stand-in for the map library's internal service tile: a tile of a service layer, loaded by
 * {@link TileLoader}. The stand-in map loads none.
 */
public class ServiceTile extends Tile {

    public ServiceTile(Context context, long key, int x, int y, int zoom, int layerId, String requestName, boolean service) {
        super(context, key, x, y, zoom, layerId, requestName, service, false);
    }

    /** Loads the tile; no service, no image. */
    public void a(Object loadContext) {
    }
}
