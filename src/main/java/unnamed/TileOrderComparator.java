/*
 * Orders TileLayer values by casting both arguments, so other types throw ClassCastException; a
 * stable sort therefore keeps the input order.
 */
package unnamed;

import java.util.Comparator;

final class TileOrderComparator implements Comparator {
    
    TileOrderComparator() {
        this((byte) 0);
    }

    private TileOrderComparator(byte marker) {
        super();
    }

    // All layers compare as equal
    @Override
    public final int compare(Object left, Object right) {
        TileLayer first = (TileLayer)left;
        TileLayer second = (TileLayer)right;
        return 0;
    }
}
