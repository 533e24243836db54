/*
 * Base for validators that check one field held in a LoginSession: getFirst supplies the value and
 * getSecond the field. Subclasses implement isValid. validate skips empty fields and, when a check
 * fails, records the message paired with the field in the session.
 */
package unnamed;

import ru.drasanor.mobilebanking.android.ui.auth.LoginSession;

public abstract class FieldValidator implements Validator {

	private String message;

	protected FieldValidator(final String message) {
		this.message = message;
	}

	public final String getMessage() {
		return message;
	}

	protected abstract boolean isValid(Object value);

	@Override
	public void validate(final LoginSession session) {
		Object value = session.getFirst();
		// empty values are not validated
		boolean isValid = isEmpty(session) || isValid(value);
		if (!isValid) {
			session.addItem(new SimpleNamedValue(message, session.getSecond()));
		}
	}

	/**
	 * A ViewField decides emptiness itself; any other field counts as empty only when its value is
	 * null.
	 */
	protected static boolean isEmpty(final LoginSession session) {
		if (session.getSecond() instanceof ViewField) {
			return ((ViewField) session.getSecond()).isEmpty();
		}
		return session.getFirst() == null;
	}
}
