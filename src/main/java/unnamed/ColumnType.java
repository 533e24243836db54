/*
 * Storage classes a column can have, with AUTODETECT as an unresolved placeholder.
 */
package unnamed;

public enum ColumnType {
    /**
     * TableInfoBuilder uses this as the default for each new column until setColumnType chooses
     * another.
     */
    AUTODETECT,
    TEXT,
    INTEGER,
    REAL,
    BLOB
}
