/*
 * validate doesn't call isValid; it uses the inherited isEmpty check and, on failure, adds an item
 * that pairs the message with the session's getSecond() value.
 */
package unnamed;

import ru.drasanor.mobilebanking.android.ui.auth.LoginSession;

/**
 * Fails on an empty value: a field with no value, or null.
 */
public final class NotNullValidator extends FieldValidator {

    public NotNullValidator(String message) {
        super(message);
    }

    @Override
    protected boolean isValid(Object value) {
        return value != null;
    }

    @Override
    public void validate(LoginSession session) {
        if (isEmpty(session)) {
            session.addItem(new SimpleNamedValue(getMessage(), session.getSecond()));
        }
    }
}
