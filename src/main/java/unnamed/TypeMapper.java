/*
 * Maps Java classes to SQL column types and column types back to Java classes. It also holds a
 * registry of value converters between type pairs. All three tables are filled once in the static
 * initializer and only read afterward.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class TypeMapper {

    private static final Map sqlTypes;
    private static final Map javaTypes;
    private static final ConverterRegistry converters;

    /**
     * The reverse mapping is not an inverse. int.class maps to INTEGER, but INTEGER maps back to
     * Long.class. AUTODETECT has no entry, so it yields null.
     */
    public static Class javaTypeOf(ColumnType columnType) {
        return (Class) javaTypes.get(columnType);
    }

    /**
     * Unlisted classes such as Boolean, Date or Bitmap yield null and are left to the converter
     * registry.
     */
    public static ColumnType sqlTypeOf(Class clazz) {
        return (ColumnType) sqlTypes.get(clazz);
    }

    public static Converter converterFor(Class source, Class target) {
        return converters.getConverter(source, target);
    }

    /**
     * Boolean.class gives false here even though converters exist for it, because only the
     * sqlTypes table is consulted.
     */
    public static boolean hasSqlType(Class type) {
        return sqlTypeOf(type) != null;
    }

    static {
        // Boxed and primitive forms are registered separately because a lookup by Integer.TYPE
        // does not match Integer.class.
        sqlTypes = new HashMap();
        sqlTypes.put(String.class, ColumnType.TEXT);
        sqlTypes.put(Byte.TYPE, ColumnType.INTEGER);
        sqlTypes.put(Byte.class, ColumnType.INTEGER);
        sqlTypes.put(Short.TYPE, ColumnType.INTEGER);
        sqlTypes.put(Short.class, ColumnType.INTEGER);
        sqlTypes.put(Integer.TYPE, ColumnType.INTEGER);
        sqlTypes.put(Integer.class, ColumnType.INTEGER);
        sqlTypes.put(Long.TYPE, ColumnType.INTEGER);
        sqlTypes.put(Long.class, ColumnType.INTEGER);
        sqlTypes.put(Float.TYPE, ColumnType.REAL);
        sqlTypes.put(Float.class, ColumnType.REAL);
        sqlTypes.put(Double.TYPE, ColumnType.REAL);
        sqlTypes.put(Double.class, ColumnType.REAL);
        sqlTypes.put(byte[].class, ColumnType.BLOB);
        // Each SQL type maps to one widest Java class: every integer width reads back as Long, and
        // every floating width reads back as Double.
        javaTypes = new HashMap();
        javaTypes.put(ColumnType.TEXT, String.class);
        javaTypes.put(ColumnType.INTEGER, Long.class);
        javaTypes.put(ColumnType.REAL, Double.class);
        javaTypes.put(ColumnType.BLOB, byte[].class);
        // Converters are keyed by exact source and target class pairs. Each boolean pairing
        // therefore appears four times, covering boxed and primitive forms on both sides. Date is
        // registered in one direction only, to Long. Bitmap and byte[] are registered in both
        // directions through a single call.
        converters = (new ConverterRegistry()).addConverter(Boolean.class, Integer.class, new BooleanToIntConverter()).addConverter(Boolean.TYPE, Integer.class, new BooleanToIntConverter()).addConverter(Boolean.class, Integer.TYPE, new BooleanToIntConverter()).addConverter(Boolean.TYPE, Integer.TYPE, new BooleanToIntConverter()).addConverter(Integer.class, Boolean.class, new NumberToBooleanConverter()).addConverter(Integer.TYPE, Boolean.class, new NumberToBooleanConverter()).addConverter(Integer.class, Boolean.TYPE, new NumberToBooleanConverter()).addConverter(Integer.TYPE, Boolean.TYPE, new NumberToBooleanConverter()).addConverter(Boolean.class, Long.class, new BooleanToLongConverter()).addConverter(Boolean.TYPE, Long.class, new BooleanToLongConverter()).addConverter(Boolean.class, Long.TYPE, new BooleanToLongConverter()).addConverter(Boolean.TYPE, Long.TYPE, new BooleanToLongConverter()).addConverter(Long.class, Boolean.class, new NumberToBooleanConverter()).addConverter(Long.TYPE, Boolean.class, new NumberToBooleanConverter()).addConverter(Long.class, Boolean.TYPE, new NumberToBooleanConverter()).addConverter(Long.TYPE, Boolean.TYPE, new NumberToBooleanConverter()).addConverter(Date.class, Long.class, new DateConverter()).addBidirectionalConverter(Bitmap.class, byte[].class, new BitmapCodec());
    }
}
