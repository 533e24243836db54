/*
 * Unchecked exception carrying a DialogUtils failure that callers read through getFailure. The
 * NamedValue constructor builds that failure from an error code.
 */
package unnamed;

import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

public final class ServiceFailureException extends RuntimeException {
    private DialogUtils failure;

    public ServiceFailureException(DialogUtils failure) {
        this.failure = failure;
    }

    public ServiceFailureException(NamedValue errorCode) {
        this(new DialogUtils(errorCode));
    }

    public final DialogUtils getFailure() {
        return this.failure;
    }
}
