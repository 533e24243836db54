package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DeviceIdDbHelper extends SQLiteOpenHelper {

    public SQLiteDatabase database;
    private SQLiteDatabase writableDatabase;
    public static DeviceIdDbHelper instance;

    private DeviceIdDbHelper(Context context) {
        // DeviceIdCacheDbHelper uses the same file name, so both helpers open the same database
        // file.
        super(context, "device_id.db", null, 1);
    }

    /**
     * Opens the writable database on first call and reuses that handle. Returns null until
     * getInstance has run. Locking is turned off on the shared handle.
     */
    public static SQLiteDatabase getDatabase() {
        SQLiteDatabase db = null;
        if(instance != null) {
            if (instance.writableDatabase == null) {
                instance.writableDatabase = instance.getWritableDatabase();
                instance.writableDatabase.setLockingEnabled(false);
            }
            db = instance.writableDatabase;
        }

        return db;
    }

    /**
     * Synchronized so that only one helper is ever created. Later calls ignore their context.
     */
    public static synchronized DeviceIdDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceIdDbHelper(context);
        }
        return instance;
    }

    // Called when the database is created for the first time. This is where the
    // creation of tables and the initial population of the tables should happen.
    @Override
    public void onCreate(SQLiteDatabase db) {
        // device_id is UNIQUE with no conflict clause, so inserting a duplicate value fails
        // instead of replacing the row.
        db.execSQL("CREATE TABLE device_id (_id INTEGER PRIMARY KEY,"
                + "device_id TEXT UNIQUE"
                + ");");
    }

    // Called when the database needs to be upgraded.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
