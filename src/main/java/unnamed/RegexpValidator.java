/*
 * The pattern is compiled on each check. With "\\d{4}", "1234" passes and "12345" fails; a null
 * value is tested as "null".
 */
package unnamed;

/**
 * Fails when the value's text doesn't match the whole regular expression.
 */
public final class RegexpValidator extends FieldValidator {

    private String regex;

    public RegexpValidator(String regex, String message) {
        super(message);
        this.regex = regex;
    }

    @Override
    protected boolean isValid(Object value) {
        return String.valueOf(value).matches(regex);
    }
}
