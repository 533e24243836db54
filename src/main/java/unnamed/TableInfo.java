/*
 * Describes a table: its model class, name, optional alias and an ordered list of column
 * descriptions. Two static helpers also write messages to standard error.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TableInfo {

    public TableInfo(Class type, String tableName) {
        columns = new ArrayList();
        this.type = type;
        name = tableName;
    }

    public final Class getType() {
        return type;
    }

    /**
     * This constructor leaves columns null, so addColumn, getColumns and getColumnNames need the
     * two-argument constructor.
     */
    public TableInfo() {
    }

    public final String getName() {
        return name;
    }

    /**
     * The stack trace also goes to standard error, after a fixed header line.
     */
    public static void logError(String message, Throwable throwable) {
        System.err.println(message);
        System.err.println("Reported exception:");
        throwable.printStackTrace();
    }

    public final void addColumn(ColumnInfo column) {
        columns.add(column);
    }

    public final List getColumns() {
        // Callers get a read-only view, so columns can only be added through addColumn.
        return Collections.unmodifiableList(columns);
    }

    public static void logInfo(String message) {
        // Every message gets a fixed prefix before being written to standard error.
        System.err.println("SLF4J: " + message);
    }

    /**
     * Names come back in the order the columns were added.
     */
    public final String[] getColumnNames() {
        String result[] = new String[columns.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((ColumnInfo) columns.get(i)).getColumnName();
        }

        return result;
    }

    public final void setAlias(String alias) {
        this.alias = alias;
    }

    public final String getAlias() {
        return alias;
    }

    private String name;
    private Class type;
    private String alias;
    private List columns;
}
