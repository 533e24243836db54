/*
 * Keeps TableInfo entries both in registration order for iteration and by entity class for lookup.
 * Registering the same class twice adds a second list entry but replaces the map entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EntityRegistry {
    private List entities = new ArrayList();
    private Map entitiesByClass = new HashMap();

    public final List getEntities() {
        return Collections.unmodifiableList(entities);
    }

    public final void register(TableInfo entityInfo) {
        entities.add(entityInfo);
        entitiesByClass.put(entityInfo.getType(), entityInfo);
    }

    public final TableInfo findEntity(Class type) {
        return (TableInfo) entitiesByClass.get(type);
    }

}
