/*
 * Formats a Number as a percent string with up to two fraction digits, the decimal separator from
 * the "ru" locale symbols, and a trailing "%".
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Конвертирует число в строку вида -5,58%, 18,43%
 */
public final class PercentConverter implements Converter {

	/**
	 * The quoted '%' is a literal, so the value is not multiplied by 100: 18.4321 gives "18,43%",
	 * -5.58 gives "-5,58%", and 3 gives "3%". Null gives "" through format.
	 */
	private static final NumberFormat percentFormat = new DecimalFormat("#.##'%'", new DecimalFormatSymbols(new Locale("ru")));

	@Override
	public final Object convert(Object value) {
		return format((Number) value);
	}

	public static String format(final Number value) {
		return (value != null) ? percentFormat.format(value) : "";
	}
}
