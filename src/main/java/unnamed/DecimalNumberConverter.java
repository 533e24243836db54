/*
 * Formats a Double with a DecimalFormat pattern and Russian-locale symbols; both null and NaN
 * become an empty string.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public final class DecimalNumberConverter implements Converter {

    private NumberFormat numberFormat;

    public DecimalNumberConverter() {
        this("###,##0.00");
    }

    public DecimalNumberConverter(String pattern) {
        // With the default pattern, 1234.5 prints as 1 234,50: grouped by thousands, with a comma
        // as the decimal separator.
        numberFormat = new DecimalFormat(pattern, new DecimalFormatSymbols(new Locale("ru")));
    }

    @Override
    public Object convert(Object input) {
        return format((Double) input);
    }

    public String format(Double source) {
        return source == null || Double.isNaN(source) ? "" : numberFormat.format(source);
    }
}
