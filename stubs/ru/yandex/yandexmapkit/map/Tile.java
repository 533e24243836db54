package ru.yandex.yandexmapkit.map;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.map.Tile}: one 256-pixel map tile
 * of a layer, kept by the library's tile classes. The stand-in map draws no tiles.
 */
public class Tile {
    /** Tile side in pixels. */
    private static final int SIZE = 256;

    public int l;
    public int k;
    public int h;
    public int type;
    public int zoom;
    public int i;
    public int j;
    public boolean g;
    public boolean e;
    public boolean t;
    public boolean u;
    public boolean v;
    public boolean w_2;
    public boolean x_2;
    public Tile y;
    public Tile z;

    private final long key;
    private Bitmap bitmap;
    private byte[] data;
    private int version;

    public Tile(Context context, long key, int x, int y, int zoom, int layerId, String requestName, boolean service, boolean blank) {
        this.key = key;
        this.i = x;
        this.j = y;
        this.zoom = zoom;
        this.type = layerId;
        this.e = blank;
    }

    /** The key of the tile (x, y) at zoom in layer. */
    public static long a(int x, int y, int zoom, int layer) {
        return ((long) layer << 56) | ((long) zoom << 48) | ((long) (y & 0xFFFFFF) << 24) | (x & 0xFFFFFF);
    }

    /** Scale of tile pixels to screen pixels. */
    public static float m() {
        return 1.0f;
    }

    /** Tile side in pixels. */
    public static int n() {
        return SIZE;
    }

    /** Whether tiles are kept in shared memory. */
    public static boolean p() {
        return false;
    }

    public void a(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void a(int version) {
        this.version = version;
    }

    /** Drops the tile's image. */
    public void a() {
        bitmap = null;
        data = null;
    }

    /** The tile's raw image data. */
    public byte[] f() {
        return data;
    }

    /** The tile's data version. */
    public int g() {
        return version;
    }

    /** The tile's layer. */
    public int i() {
        return type;
    }

    /** The tile's key. */
    public long l() {
        return key;
    }

    /** The tile's image. */
    public Object q() {
        return bitmap;
    }

    /** Frees the tile. */
    public void e() {
        a();
    }
}
