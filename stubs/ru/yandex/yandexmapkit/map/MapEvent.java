package ru.yandex.yandexmapkit.map;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.map.MapEvent}: what the user did to
 * the map.
 */
public class MapEvent {
    public static final int MSG_EMPTY = 0;
    public static final int MSG_SCROLL_BEGIN = 1;
    public static final int MSG_SCROLL_MOVE = 2;
    public static final int MSG_SCROLL_END = 3;
    public static final int MSG_ZOOM_BEGIN = 4;
    public static final int MSG_ZOOM_MOVE = 5;
    public static final int MSG_ZOOM_END = 6;
    public static final int MSG_SCALE_BEGIN = 7;
    public static final int MSG_SCALE_MOVE = 8;
    public static final int MSG_SCALE_END = 9;
    public static final int MSG_LONG_PRESS = 10;

    private final int msg;

    public MapEvent(int msg) {
        this.msg = msg;
    }

    public int getMsg() { return msg; }
}
