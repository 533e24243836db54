/*
 * Converter that returns its input unchanged in both directions, so a bidirectional registration
 * passes values through either way. getInstance always returns the same shared instance.
 */
package unnamed;

/**
 * Конвертер который возвращает входное значение.
 */
public final class IdentityConverter implements ValueConverter {

	private static IdentityConverter INSTANCE = new IdentityConverter();

	public static IdentityConverter getInstance() {
		return INSTANCE;
	}

	@Override
	public final Object convert(final Object value) {
		return value;
	}

	@Override
	public final Object convertBack(final Object value) {
		return value;
	}
}
