package ru.yandex.yandexmapkit.map;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.map.OnMapListener}.
 */
public interface OnMapListener {
    void onMapActionEvent(MapEvent event);
}
