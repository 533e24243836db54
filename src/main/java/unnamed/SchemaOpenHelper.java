/*
 * SQLiteOpenHelper that builds tables from the EntityRegistry. On create it runs each TableInfo's
 * DDL string returned by getAlias. On a version increase it drops every registered table and
 * recreates them, discarding the stored rows.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

public class SchemaOpenHelper extends SQLiteOpenHelper {
    private EntityRegistry schema;

    public SchemaOpenHelper(Context context, String dbName, int version, EntityRegistry schema) {
        // A null cursor factory selects the default cursors.
        super(context, dbName, null, version);
        this.schema = schema;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(SchemaOpenHelper.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");

        for (TableInfo tableInfo : (List<TableInfo>) schema.getEntities()) {
            // Only tables of the currently registered entities are dropped. IF EXISTS keeps a
            // missing table from failing the upgrade.
            db.execSQL(String.format("DROP TABLE IF EXISTS %s", tableInfo.getName()));
        }

        createTables(db);
    }

    private void createTables(SQLiteDatabase db) {
        for (TableInfo tableInfo : (List<TableInfo>) schema.getEntities()) {
            String ddl = tableInfo.getAlias();
            // An entity with a blank DDL string gets no table.
            if (!ReflectionUtils.isBlank(ddl)) {
                db.execSQL(ddl);
            }
        }
    }
}
