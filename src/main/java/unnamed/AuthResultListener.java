package unnamed;

import ru.drasanor.mobilebanking.android.ui.auth.LoginSession;

/**
 * Called with the LoginSession that an authentication attempt produced.
 */
public interface AuthResultListener {
    void onAuthResult(LoginSession session);
}
