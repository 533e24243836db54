/*
 * Formats a Date as text with a SimpleDateFormat pattern, day.month.year with dots by default;
 * null becomes an empty string.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateToStringConverter implements Converter {

    private String format;

    /**
     * Constructor.
     *
     * @param format format
     */
    private DateToStringConverter(String format) {
        QueryHelper.checkNotNull(
                format,
                "Can't create DateToString converter with null format!"
        );
        this.format = format;
    }

    /**
     * Constructor.
     */
    public DateToStringConverter() {
        this("dd.MM.yyyy");
    }

    @Override
    public Object convert(Object source) {
        return format2((Date) source);
    }

    public String format2(Date source) {
        // A fresh SimpleDateFormat is built on every call, so no formatter instance is shared
        // between calls or threads.
        return source == null
                ? ""
                : new SimpleDateFormat(format).format(source);
    }
}
