/*
 * Handles the server's answer to a confirmation code sent from AuthActivity. Success either forces
 * a password change or loads the user session; errors are sorted by type into a code renewal, an
 * inline form error, closing the activity, or the default handling.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.content.Context;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.ui.ForceChangePasswordActivity;
import ru.drasanor.mobilebanking.android.ui.support.RequestTaskBase;
import ru.drasanor.mobilebanking.protocol.security.ConfirmRequest;
import ru.drasanor.mobilebanking.protocol.security.LoginResult;
import ru.drasanor.mobilebanking.protocol.security.RenewConfirmationRequest;

import unnamed.ServerErrorException;

/**
 * Обработчик запроса подтверждения входа.
 */
final class ConfirmRequestCallback extends RequestTaskBase {

    private AuthActivity activity;

    ConfirmRequestCallback(AuthActivity activity, Context context) {
        super(context);

        this.activity = activity;
        showProgress();
    }

    @Override
    public final void onResponse(Object response) {
        final LoginResult authResult = (LoginResult) response;
        // The password kept by AuthActivity goes on to the password-change screen, and the auth
        // screen is finished so it is not left behind it.
        if (authResult.isMustChangePassword()) {
            ForceChangePasswordActivity.start(activity, activity.password, authResult);
            activity.finish();
        } else {
            LoginSession.loadUserInfo(activity.messenger, activity, authResult);
        }
    }

    @Override
    protected final void handleError(Object request, ServerErrorException error) {
        final ConfirmRequest confirmRequest = (ConfirmRequest) request;
        // A wrong code triggers a renewal for the same session name and authentication id; the
        // original error message travels with RenewConfirmationCallback so it can be shown on the
        // renewed form.
        if (error.isType("invalid-confirmation-code")) {
            final RenewConfirmationRequest renewRequest =
                    new RenewConfirmationRequest(
                            activity.authForm.getName(), activity.authForm.getAuthentication().getId());
            activity.messenger.send(renewRequest,
                    MemberDescriptor.cast(
                            new RenewConfirmationCallback(activity, activity, error.getMessage())));
        } else if (error.isType("invalid-sms-code") ||
                error.isType("authorization-methods-not-found") ||
                error.isType("all-authorization-methods-limit-exceed")) {
            activity.authForm.setError(error.getMessage());
        } else if (error.isType("login-attempts-exhausted")) {
            // Exhausted attempts still get the default error handling before the auth screen
            // closes.
            super.handleError(confirmRequest, error);
            activity.finish();
        } else {
            super.handleError(confirmRequest, error);
        }
    }
}
