/*
 * Handles the renewal sent after a wrong confirmation code: on success AuthActivity shows the
 * renewed ConfirmLogin as METHOD_DETAILS, and onComplete puts the saved wrong-code message on the
 * activity's current form.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.content.Context;

import ru.drasanor.mobilebanking.android.ui.support.RequestTaskBase;
import ru.drasanor.mobilebanking.protocol.security.ConfirmLogin;
import ru.drasanor.mobilebanking.protocol.security.RenewConfirmationRequest;

import unnamed.ServerErrorException;

final class RenewConfirmationCallback extends RequestTaskBase {

    private AuthActivity context;
    private final String message;

    RenewConfirmationCallback(AuthActivity activity, Context context, String message) {
        super(context);
        this.context = activity;
        this.message = message;
        showProgress();
    }

    @Override
    public final void onResponse(Object response) {
        final ConfirmLogin confirmLogin = (ConfirmLogin) response;
        context.showStep(confirmLogin, AuthStep.METHOD_DETAILS);
    }

    @Override
    public final void onComplete(boolean success) {
        super.onComplete(success);
        // The message is set whatever success is, on whichever authForm the activity holds at that
        // moment.
        context.authForm.setError(message);
    }

    @Override
    protected final void handleError(Object request, ServerErrorException error) {
        super.handleError((RenewConfirmationRequest) request, error);
        // Default handling always runs first; only login-attempts-exhausted also closes the auth
        // screen.
        if (error.isType("login-attempts-exhausted")) {
            context.finish();
        }
    }
}
