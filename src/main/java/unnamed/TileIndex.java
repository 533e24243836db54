/*
 * Parses a binary tile index. The constructor reads an entry count at offset 4, a 16-byte
 * identifier at offset 8 (rendered as the uuid string) and a version at offset 24. It then builds
 * one IndexEntry per 8-byte record starting at offset 30. The static resolveColumnTypes is
 * separate and fills in converters for table columns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.yandex.yandexmapkit.utils.Utils;

public class TileIndex {
    private int entryCount;

    public int headerSize;
    private byte[] uuidBytes;
    public String uuid;
    public int version;
    public List<IndexEntry> entries;
    public TileIndex() {
        super();
    }

    /**
     * A column marked AUTODETECT gets the SQL type mapped from its Java field type; with no
     * mapping, checkNotNull is handed null and a message naming the class and field. A column
     * whose Java type has no SQL mapping then takes a target type derived from its converter.
     */
    public static void resolveColumnTypes(TableInfo tableInfo) {
        Iterator iterator = tableInfo.getColumns().iterator();
        while(true) {
            if(!iterator.hasNext()) {
                return;
            }

            ColumnInfo column = (ColumnInfo)iterator.next();
            if(column.getConverter() == ColumnType.AUTODETECT) {
                ColumnType sqlType = null;
                Class fieldType = column.getType();
                if(TypeMapper.hasSqlType(fieldType)) {
                    sqlType = TypeMapper.sqlTypeOf(fieldType);
                }

                DelegatingSerializer.checkNotNull(sqlType, "Can\'t autodetect SQLLite type for field \'%s.%s\'. Specify type explicitly.", new Object[]{tableInfo.getType().getName(), column.getName()});
                column.setConverter(sqlType);
            }

            if(!TypeMapper.hasSqlType(column.getType())) {
                column.setTargetType(TypeMapper.javaTypeOf(column.getConverter()));
            }

            column.isPrimary();
        }

    }

    public TileIndex(byte[] data) {
        super();
        // A negative count is rejected, as is one needing more bytes than follow the 30-byte
        // header; for a 62-byte array at most (62-30)/8 = 4 entries pass.
        this.entryCount = Utils.b(data, 4);
        // 30-byte header followed by 8 bytes per entry
        if(this.entryCount < 0 || this.entryCount > (data.length - 30) / 8) {
            throw new IllegalArgumentException("Invalid tile index entry count: " + this.entryCount);
        }
        this.uuidBytes = new byte[16];
        // The copy throws IndexOutOfBoundsException if the array is shorter than 24 bytes.
        System.arraycopy(data, 8, this.uuidBytes, 0, 16);
        this.uuid = ByteFormatter.format(this.uuidBytes);
        this.version = Utils.b(data, 24);
        int offset = 30;
        this.entries = new ArrayList(this.entryCount);
        int index;
        for(index = 0; index < this.entryCount; ++index) {
            IndexEntry entry = new IndexEntry();
            entry.offset = Utils.b(data, offset);
            // Only the field at the start of each record is kept; the cursor then moves past 2, 2
            // and 4 bytes, so each record spans 8 bytes.
            int next = offset + 2;
            next += 2;
            next += 4;
            this.entries.add(entry);
            offset = next;
        }

        // 30-byte header followed by 8 bytes per entry
        this.headerSize = 30 + this.entryCount * 8;
    }
}
