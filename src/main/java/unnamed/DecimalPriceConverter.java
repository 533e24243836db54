/*
 * Formats a Double with exactly two decimals and no grouping; null becomes an empty string.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public final class DecimalPriceConverter implements Converter {

    /**
     * English symbols give a dot separator, so 1234.5 prints as 1234.50.
     */
    private static final NumberFormat numberFormat = new DecimalFormat(
            "0.00", new DecimalFormatSymbols(Locale.ENGLISH));

    @Override
    public Object convert(Object input) {
        return format((Double) input);
    }

    public static String format(Double source) {
        return source == null ? "" : numberFormat.format(source);
    }
}
