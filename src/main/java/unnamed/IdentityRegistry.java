/*
 * Collects objects as Hashtable keys, each mapped to one shared marker; adding null throws
 * NullPointerException.
 */
package unnamed;

import java.util.Hashtable;

public final class IdentityRegistry {
    private static final Object marker = new Object();
    
    private Hashtable entries = new Hashtable();

    public final void add(Object object) {
        entries.put(object, marker);
    }
}
