package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AccountsDbHelper extends SQLiteOpenHelper {

    public SQLiteDatabase database;
    private SQLiteDatabase writableDatabase;
    public static AccountsDbHelper instance;

    private AccountsDbHelper(Context context) {
        super(context, "accounts.db", null, 1);
    }

    /**
     * Opens the writable database on first call and reuses that one handle afterwards. Returns
     * null until getInstance has created the helper. Locking is turned off on the shared handle.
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
     * Synchronized so that concurrent first calls create only one helper. Later calls return it
     * and ignore their context.
     */
    public static synchronized AccountsDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AccountsDbHelper(context);
        }
        return instance;
    }

    // Called when the database is created for the first time. This is where the
    // creation of tables and the initial population of the tables should happen.
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because login is UNIQUE ON CONFLICT REPLACE, inserting an existing login replaces its
        // row rather than failing.
        db.execSQL("CREATE TABLE accounts (_id INTEGER PRIMARY KEY,"
                + "login TEXT UNIQUE ON CONFLICT REPLACE,"
                + "oauth_token TEXT,"
                + "last_time_logged_in INTEGER DEFAULT 0"
                + ");");
    }

    // Called when the database needs to be upgraded.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
