/*
 * Parses with Boolean.valueOf: "true" in any letter case gives TRUE, while null, "yes" or any
 * other text gives FALSE.
 */
package unnamed;

/**
 * Конвертор из java.lang.String в java.lang.Boolean
 */
public final class StringToBooleanConverter implements Converter {

	@Override
	public final Object convert(Object value) {
		return Boolean.valueOf((String) value);
	}
}
