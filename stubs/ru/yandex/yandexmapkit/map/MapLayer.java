package ru.yandex.yandexmapkit.map;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.map.MapLayer}: a tile layer's
 * description. The stand-in map has no tile layers.
 */
public class MapLayer {
    public boolean isService;
    public boolean isAllowNightMode;
    public boolean isCustom;
    public String requestName;
    public int version;
}
