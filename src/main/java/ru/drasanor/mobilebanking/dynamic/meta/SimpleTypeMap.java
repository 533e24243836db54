/*
 * Hashtable preloaded with the fully qualified names of the supported simple value classes, used
 * as a lookup set of known types.
 */
package ru.drasanor.mobilebanking.dynamic.meta;

import java.util.Hashtable;

/**
 * <p>
 * Predefined simple types.
 * </p>
 */
final class SimpleTypeMap extends Hashtable {

    /**
     * Default constructor.
     */
    SimpleTypeMap() {
        super();

        // Lookups only test whether a key is present, so the value is a placeholder. Putting the
        // same key twice just replaces its value, which leaves ten keys.
        put("java.lang.String", "fake");
        put("java.lang.Boolean", "fake");
        put("java.lang.Byte", "fake");
        put("java.lang.Character", "fake");
        put("java.lang.Short", "fake");
        put("java.lang.Integer", "fake");
        put("java.lang.Long", "fake");
        put("java.lang.Float", "fake");
        put("java.lang.Double", "fake");
        put("java.lang.Boolean", "fake");
        put("java.util.Date", "fake");
    }
}
// end class SimpleTypeMap
