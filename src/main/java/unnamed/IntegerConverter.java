/*
 * Converts a String to an Integer and turns NumberFormatException into a ConversionException that
 * quotes the text.
 */
package unnamed;

public final class IntegerConverter implements Converter {
    @Override
    public final Object convert(Object value) {
        // Input that is not a String fails the cast; null reaches Integer.valueOf, fails with
        // NumberFormatException and is reported as 'null'.
        return parseInt((String) value);
    }

    private static Integer parseInt(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            throw new ConversionException("Can't convert '" + text + "' to int.", e);
        }
    }
}
