/*
 * Converts between epoch-millisecond Long values and Date in both directions and passes null
 * through unchanged.
 */
package unnamed;

import java.util.Date;

public final class DateConverter implements ValueConverter {

    @Override
    public final Object convert(Object src) {
        Long value = (Long) src;
        return value == null ? null : new Date(value);
    }

    @Override
    public final Object convertBack(Object o) {
        Date date = (Date) o;
        return date == null ? null : date.getTime();
    }
}
