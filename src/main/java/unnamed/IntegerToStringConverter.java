/*
 * Renders an Integer in decimal, such as 42 to "42"; null input gives "null".
 */
package unnamed;

/**
 * Конвертер из java.lang.Integer в java.lang.String
 */
public final class IntegerToStringConverter implements Converter {

	@Override
	public final Object convert(Object value) {
		return String.valueOf((Integer) value);
	}
}
