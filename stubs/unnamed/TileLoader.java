package unnamed;

import android.graphics.Bitmap;

/**
 * Stand-in for the map library's internal tile loader: a ring of service tiles that
 * {@link TileLoaderTask} loads in turn. The stand-in map queues no tiles.
 */
public class TileLoader {
    public static Bitmap blankTileBackground;
    public static Bitmap blankTileOverlay;

    public final Object queueLock = new Object();
    public int readIndex;
    public ServiceTile[] pendingTiles = new ServiceTile[16];
    public volatile boolean stopped;
    public Object loadContext;
    private int writeIndex;

    /** The write index. */
    public static int access$1100(TileLoader loader) {
        return loader.writeIndex;
    }

    /** Sets the read index. */
    public static void access$800(TileLoader loader, int index) {
        loader.readIndex = index;
    }
}
