/*
 * Fluent builder that collects columns one at a time and then produces a TableInfo. addColumn
 * starts a column, and the setters after it configure that same column. Starting the next column,
 * or calling build, turns the pending settings into a ColumnInfo and resets them. This means the
 * setters apply to the most recent addColumn.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class TableInfoBuilder {

    public TableInfoBuilder(String tableName, Class modelClass) {
        this.tableName = tableName;
        this.modelClass = modelClass;
        columns = new LinkedList();
        // Here pending=true means no column has been started yet, so the first addColumn has
        // nothing to flush.
        pending = true;
        reset();
    }

    public TableInfoBuilder() {
        this(null, null);
    }

    public final TableInfoBuilder setAlias(String alias) {
        this.alias = alias;
        return this;
    }

    public final TableInfoBuilder addColumn(String fieldName) {
        // Flushes the previous column with its accumulated settings. For example,
        // addColumn("a").setNullable(true).addColumn("b") stores "a" as nullable before "b" begins
        // with defaults.
        if (!pending) {
            flushColumn();
        }
        columnName = fieldName;
        // Each new column takes its field name as its alias and starts as AUTODETECT.
        setColumnType(columnName, ColumnType.AUTODETECT);
        pending = false;
        return this;
    }

    /**
     * The first argument replaces the column alias and does not select the column, which is always
     * the one from the latest addColumn.
     */
    public final TableInfoBuilder setColumnType(String alias, ColumnType sqlType) {
        columnAlias = alias;
        this.sqlType = sqlType;
        return this;
    }

    /**
     * This flag ends up in ColumnInfo.setPrimary when the column is flushed.
     */
    public final TableInfoBuilder setIndexed() {
        indexed = true;
        return this;
    }

    public final TableInfoBuilder setNullable(boolean nullable) {
        this.nullable = nullable;
        return this;
    }

    public final TableInfo build() {
        // The last column is flushed unconditionally, so build relies on addColumn having been
        // called first.
        flushColumn();
        TableInfo tableInfo = new TableInfo(modelClass, tableName);
        tableInfo.setAlias(alias);
        Iterator iterator = columns.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ColumnInfo column = (ColumnInfo) iterator.next();
            tableInfo.addColumn(column);
        } while (true);
        // The assembled table, which may still contain AUTODETECT columns, is passed to
        // TileIndex.resolveColumnTypes before it is returned.
        TileIndex.resolveColumnTypes(tableInfo);
        return tableInfo;
    }

    private void flushColumn() {
        List list = columns;
        // The Java type comes from the model field with the same name as the column.
        ColumnInfo column = new ColumnInfo(columnName, getFieldType(columnName), sqlType, columnAlias, nullable);
        column.setPrimary(indexed);
        list.add(column);
        reset();
    }

    private Class getFieldType(String fieldName) {
        try {
            // getDeclaredField sees only fields declared on modelClass itself, not inherited ones.
            // A missing field becomes an IllegalStateException naming both the class and the
            // field.
            return modelClass.getDeclaredField(fieldName).getType();
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(String.format("Field '%s.%s' doesn't exist.", new Object[]{
                modelClass.getName(), fieldName
            }));
        }
    }

    private void reset() {
        columnName = null;
        columnAlias = null;
        sqlType = ColumnType.AUTODETECT;
        nullable = false;
        indexed = false;
    }

    private String tableName;
    private String alias;
    private Class modelClass;
    private List columns;
    private boolean pending;
    private String columnName;
    private String columnAlias;
    private ColumnType sqlType;
    private boolean nullable;
    private boolean indexed;
}
