/*
 * Turns every row of a cursor into one object, with subclasses supplying the per-row conversion.
 */
package unnamed;

import android.database.Cursor;

import java.util.LinkedList;
import java.util.List;

public abstract class CursorReader {

    public final List readAll(Cursor cursor) {
        List result;
        result = new LinkedList();
        // An empty cursor returns an empty list. Rows are appended in cursor order, and the cursor
        // is left after its last row and not closed.
        if (cursor.moveToFirst()) {
            do {
                result.add(readItem(cursor));
            } while (cursor.moveToNext());
        }
        return result;
    }

    /**
     * Called once per row with the cursor already positioned on that row.
     */
    protected abstract Object readItem(Cursor cursor);
}
