/*
 * Single-method contract: implementations report only by adding to the session and return nothing.
 */
package unnamed;

import ru.drasanor.mobilebanking.android.ui.auth.LoginSession;

/**
 * Checks the value that the LoginSession holds and adds an error to it when the check fails.
 */
public interface Validator {
    void validate(LoginSession session);
}
