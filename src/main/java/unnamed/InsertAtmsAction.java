/*
 * Upserts a list of ATMs in one transaction with a single compiled INSERT OR REPLACE statement.
 * The column list is the Atm entity's registry columns followed by sinLat, cosLat, sinLon and
 * cosLon, which AtmDao's distance expression reads. Each ATM's field values are read reflectively
 * by column name, converted where the column requires it, and bound by storage type. Its four
 * trigonometric values are bound after them.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import ru.drasanor.mobilebanking.protocol.atm.Atm;

final class InsertAtmsAction implements SessionCallback {
    private AtmDao dao;
    private List atms;

    InsertAtmsAction(AtmDao dao, List atms) {
        this.dao = dao;
        this.atms = atms;
    }

    public final Object execute(DatabaseSession session) {
        SQLiteDatabase database = session.getDatabase();
        String[] trigonometricColumns = new String[]{"sinLat", "cosLat", "sinLon", "cosLon"};
        TableInfo tableInfo = this.dao.tableRegistry.findEntity(Atm.class);
        String[] simpleColumns = tableInfo.getColumnNames();
        String[] allColumns = new String[simpleColumns.length + trigonometricColumns.length];
        System.arraycopy(simpleColumns, 0, allColumns, 0, simpleColumns.length);
        System.arraycopy(trigonometricColumns, 0, allColumns, simpleColumns.length, trigonometricColumns.length);
        int allColumnsLength = allColumns.length;
        StringBuilder columnsBuilder = new StringBuilder();
        StringBuilder placeHoldersBuilder = new StringBuilder();

        // Three entity columns produce "a, b, c, sinLat, cosLat, sinLon, cosLon" and seven
        // placeholders.
        for(int i = 0; i < allColumnsLength; ++i) {
            columnsBuilder.append(allColumns[i]).append(i != allColumnsLength - 1?", ":"");
            placeHoldersBuilder.append(i != allColumnsLength - 1?"?, ":"?");
        }

        // OR REPLACE replaces rows that conflict on a unique key, so re-saving an ATM updates it.
        String sql = String.format("INSERT OR REPLACE INTO %s(%s) VALUES (%s);", new Object[]{tableInfo.getName(), columnsBuilder, placeHoldersBuilder});
        // Compiled once and rebound for each ATM. Every parameter is rebound on each row, so no
        // value carries over from the previous ATM.
        SQLiteStatement statement = database.compileStatement(sql);
        session.getDatabase().beginTransaction();

        try {
            for(Atm atm : (List<Atm>)this.atms) {
                // Trigonometric parameters follow the entity columns. This relies on getColumns
                // having the same count and order as the getColumnNames used to build the SQL.
                int position = this.dao.tableRegistry.findEntity(Atm.class).getColumns().size();
                TableInfo atmTable = this.dao.tableRegistry.findEntity(Atm.class);

                for(int i = 0; i < atmTable.getColumns().size(); ++i) {
                    ColumnInfo column = (ColumnInfo)atmTable.getColumns().get(i);
                    Object value = ReflectionUtils2.getFieldByName(atm, column.getName());
                    // A column that needs conversion but has no registered converter throws. That
                    // aborts the loop and leaves the transaction unmarked, so nothing is
                    // committed.
                    if(column.needsConversion()) {
                        Converter converter = TypeMapper.converterFor(column.getType(), column.getTargetType());
                        if(converter == null) {
                            throw new IllegalStateException("No converter from type " + column.getType() + " to type " + column.getTargetType());
                        }

                        value = converter.convert(value);
                    }

                    // SQLite parameters are 1-based.
                    int index = i + 1;
                    if(value == null) {
                        statement.bindNull(index);
                    } else {
                        // The value must already be the Java type for its storage class (String,
                        // byte[], Long or Double), or the cast throws.
                        switch (column.getConverter()) {
                            case TEXT:
                                statement.bindString(index, (String)value);
                                break;
                            case BLOB:
                                statement.bindBlob(index, (byte[])value);
                                break;
                            case INTEGER:
                                statement.bindLong(index, ((Long)value).longValue());
                                break;
                            case REAL:
                                statement.bindDouble(index, ((Double)value).doubleValue());
                                break;
                            default:
                                throw new IllegalStateException("Unsupported type: " + column.getConverter());
                        }
                    }
                }

                // Trigonometric columns used by the distance expression
                statement.bindDouble(position + 1, Math.sin(Math.toRadians(atm.getLatitude())));
                // Latitude 60 binds sin 0.866 and cos 0.5.
                statement.bindDouble(position + 2, Math.cos(Math.toRadians(atm.getLatitude())));
                statement.bindDouble(position + 3, Math.sin(Math.toRadians(atm.getLongitude())));
                statement.bindDouble(position + 4, Math.cos(Math.toRadians(atm.getLongitude())));
                statement.executeInsert();
            }

            session.getDatabase().setTransactionSuccessful();
        } finally {
            // The statement is closed before the transaction ends, on success or failure.
            statement.close();
            session.getDatabase().endTransaction();
        }

        return null;
    }
}
