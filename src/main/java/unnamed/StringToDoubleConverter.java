/*
 * Parses text with Double.valueOf, which accepts "." as the separator, exponents and surrounding
 * whitespace; "1,5" raises ConversionException.
 */
package unnamed;

/**
 * Конвертор из java.lang.String в java.lang.Double
 */
public final class StringToDoubleConverter implements Converter {

	@Override
	public final Object convert(final Object value) {
		return parseDouble((String) value);
	}

	/**
	 * Null input throws NullPointerException from Double.valueOf, which this catch does not wrap.
	 */
	private static Double parseDouble(final String val) {
		try {
			return Double.valueOf(val);
		} catch (NumberFormatException e) {
			throw new ConversionException(String.format("Can't convert '%s' to Double.", val), e);
		}
	}
}
