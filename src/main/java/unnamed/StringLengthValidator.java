/*
 * The length is taken from the value's text. With min 2 and max 5, "ab" passes and "abcdef" fails;
 * a null value is measured as "null", length 4.
 */
package unnamed;

/**
 * Fails when the length of the value's text is outside min..max, both included.
 */
public final class StringLengthValidator extends FieldValidator {

    private int min;
    private int max;

    public StringLengthValidator(int min, int max, String message) {
        super(message);
        this.min = min;
        this.max = max;
    }

    @Override
    protected boolean isValid(Object value) {
        int length = String.valueOf(value).length();
        return length >= min && length <= max;
    }
}
