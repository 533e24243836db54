package unnamed;

import ru.yandex.yandexmapkit.overlay.Overlay;

/**
 * Stand-in for the map library's internal tile listener: tells the jams layer about loaded map
 * tiles. The stand-in map loads no tiles, so it hears nothing.
 */
public class TileListener {

    public TileListener(Overlay jamsOverlay) {
    }
}
