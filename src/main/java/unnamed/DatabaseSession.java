/*
 * Wraps one writable SQLiteDatabase taken from an SQLiteOpenHelper at construction and runs entity
 * queries against it. query looks up the type's TableInfo in the EntityRegistry, queries that
 * table for its columns, and maps every row through ModelCursorReader before closing the cursor.
 * close shuts both the database and the helper. The class also carries static argument and state
 * checks.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class DatabaseSession {
    private SQLiteDatabase database;
    private EntityRegistry schema;
    private SQLiteOpenHelper helper;

    private DatabaseSession() {
    }

    public DatabaseSession(SQLiteOpenHelper helper, EntityRegistry schema) {
        this.helper = helper;
        this.schema = schema;
        // Opening here runs the helper's onCreate or onUpgrade during construction, and their
        // failures propagate from the constructor.
        this.database = helper.getWritableDatabase();
    }

    public static void checkNotNull(Object object, String name) {
        if (object == null) {
            throw new IllegalArgumentException("Parameter '" + name + "' should not be null!");
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Only a null object counts as the bad state.
     */
    public static void checkState(Object cached, String errorMessage) {
        if (cached == null) {
            throw new IllegalStateException(errorMessage);
        }
    }

    public static void checkArgument(boolean condition, String errorMessage) {
        if (!condition) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public List query(Class type, String where, String[] args,
                      String groupBy, String having, String orderBy,
                      String limit) {

        // The type must be registered in the schema; findEntity returns null otherwise.
        TableInfo tableInfo = schema.findEntity(type);


        Cursor cursor = database.query(tableInfo.getName(), tableInfo.getColumnNames(), where, args, groupBy, having, orderBy, limit);
        // All rows are read into the list before finally closes the cursor, so the result does not
        // depend on the cursor.
        try {
            return mapCursor(cursor, type);
        } finally {
            cursor.close();
        }
    }

    public List mapCursor(Cursor cursor, Class type) {
        TableInfo tableInfo = schema.findEntity(type);
        return new ModelCursorReader(tableInfo).readAll(cursor);
    }

    public void close() {
        database.close();
        helper.close();
    }
}
