/*
 * Widens an Integer to a Long with the same value, such as 7 to 7L; null input fails on unboxing.
 */
package unnamed;

/**
 * Конвертер из java.lang.Integer в java.lang.Long
 */
public final class IntegerToLongConverter implements Converter {

	@Override
	public final Object convert(final Object value) {
		return Long.valueOf(((Integer) value).longValue());
	}
}
