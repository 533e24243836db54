/*
 * Chains validators over one shared LoginSession, each appending its errors to the session's
 * items. In stop mode the item count is compared before and after each call to end the chain
 * early.
 */
package unnamed;

import java.util.List;

import ru.drasanor.mobilebanking.android.ui.auth.LoginSession;

/**
 * Runs its validators in order on the same value. Told to stop, it ends after the first validator
 * that found an error.
 */
public final class CompositeValidator implements Validator {

    private List validators;
    private boolean stop;

    public CompositeValidator(List validators) {
        this.validators = validators;
    }

    public void stop(boolean stop) {
        this.stop = stop;
    }

    @Override
    public void validate(LoginSession session) {
        for (Validator validator : (List<Validator>) validators) {
            // Snapshot of the count, so only errors added by this validator can trigger the stop.
            int errors = session.getItems().size();
            validator.validate(session);
            if (stop && session.getItems().size() > errors) {
                return;
            }
        }
    }
}
