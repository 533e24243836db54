package ru.yandex.yandexmapkit.map;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.map.FileCache}: the tile file cache.
 * The stand-in map loads no tiles, so nothing is cached.
 */
public class FileCache {

    /** Reads a tile from the cache for the tile manager; the stand-in holds none. */
    public void a(Tile tile, Object tileManager) {
    }

    /** Writes a tile to the cache for the tile manager. */
    public void b(Tile tile, Object tileManager) {
    }

    /** Flushes the cache. */
    public void f() {
    }
}
