package unnamed;

import java.util.List;

import ru.drasanor.mobilebanking.android.ui.auth.LoginSession;

/**
 * Runs its validators in order on the same value. Told to stop, it ends after the first validator
 * that found an error.
 */
public final class CompositeValidator implements AuthResultListener {

    private List validators;
    private boolean stop;

    public CompositeValidator(List validators) {
        this.validators = validators;
    }

    public void stop(boolean stop) {
        this.stop = stop;
    }

    @Override
    public void onAuthResult(LoginSession session) {
        for (AuthResultListener validator : (List<AuthResultListener>) validators) {
            int errors = session.getItems().size();
            validator.onAuthResult(session);
            if (stop && session.getItems().size() > errors) {
                return;
            }
        }
    }
}
