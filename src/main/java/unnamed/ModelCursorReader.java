/*
 * Reads table rows from a cursor into model objects through a row mapper.
 */
package unnamed;

import android.database.Cursor;

public final class ModelCursorReader extends CursorReader {

    public ModelCursorReader(TableInfo table) {
        // One mapper is built per reader and reused for every row.
        mapper = new CursorRowMapper(table);
    }

    @Override
    protected final Object readItem(Cursor cursor) {
        return mapper.mapRow(cursor);
    }

    private CursorRowMapper mapper;
}
