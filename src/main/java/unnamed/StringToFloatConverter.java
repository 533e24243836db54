/*
 * Parses text with Float.valueOf: "2.5" gives 2.5f, while "2,5" raises ConversionException
 * carrying the parse error.
 */
package unnamed;

/**
 * Преобразование строки в float. Дробная часть разделяется '.'
 */
public final class StringToFloatConverter implements Converter {

	@Override
	public final Object convert(Object value) {
		return parseFloat((String) value);
	}

	/**
	 * Null input throws NullPointerException from Float.valueOf, which this catch does not wrap.
	 */
	private static Float parseFloat(final String str) {
		try {
			return Float.valueOf(str);
		} catch (NumberFormatException nfe) {
			throw new ConversionException("Can't convert '" + str + "' to float.", nfe);
		}
	}
}
