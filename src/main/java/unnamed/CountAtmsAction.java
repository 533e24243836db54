/*
 * Counts ATMs inside a rectangle that pass the user's filters. It reuses AtmDao's bounds and
 * filter conditions in a raw SELECT COUNT(*) on the Atm table.
 */
package unnamed;

import android.database.Cursor;
import android.location.Location;

final class CountAtmsAction implements SessionCallback {
    private AtmDao dao;
    private Location leftTop;
    private Location rightBottom;

    CountAtmsAction(AtmDao dao, Location leftTop, Location rightBottom) {
        this.dao = dao;
        this.leftTop = leftTop;
        this.rightBottom = rightBottom;
    }

    public final Object execute(DatabaseSession session) {
        String where = dao.buildBoundsClause(this.leftTop, this.rightBottom) + " AND " + dao.buildFilterClause();
        String query = String.format("SELECT COUNT(*) FROM %s WHERE %s", new Object[]{dao.TABLE_NAME, where});
        Cursor cursor = session.getDatabase().rawQuery(query, (String[])null);
        // COUNT(*) returns exactly one row, so a single moveToNext positions the cursor on it.
        cursor.moveToNext();
        int result = cursor.getInt(0);
        cursor.close();
        return Integer.valueOf(result);
    }
}
