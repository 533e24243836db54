/*
 * Fluent helper that fills a map by chained put calls and then hands it over.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MapBuilder {

    public MapBuilder() {
        this(new HashMap());
    }

    private MapBuilder(Map initialMap) {
        // This check cannot fail through the public constructor, which always passes a new
        // HashMap.
        QueryHelper.checkNotNull(initialMap, "Map must not be null!", new Object[0]);
        map = initialMap;
    }

    public final MapBuilder put(Object key, Object value) {
        map.put(key, value);
        return this;
    }

    /**
     * Returns the live map and not a copy, so later put calls remain visible to earlier callers.
     */
    public final Map getMap() {
        return map;
    }

    private Map map;
}
