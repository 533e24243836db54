/*
 * Callback for the login step. It casts the server reply to ConfirmLogin and then does one of two
 * things: it sends a follow-up ConfirmRequest through the activity's messenger, or it moves the
 * AuthActivity to its method-details step.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.content.Context;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.ui.support.RequestTaskBase;
import ru.drasanor.mobilebanking.protocol.security.ConfirmLogin;
import ru.drasanor.mobilebanking.protocol.security.ConfirmRequest;

/**
 * Handles the server reply to the chosen method. NONE is confirmed at once with a null code for
 * the current form's session. Any other type shows that method's details.
 */
final class LoginAuthorizationCallback extends RequestTaskBase {

    private AuthActivity activity;

    LoginAuthorizationCallback(AuthActivity activity, Context context) {
        super(context);
        this.activity = activity;
        // The progress indicator is shown as soon as the callback is created.
        showProgress();
    }

    @Override
    public final void onResponse(Object response) {
        // A reply of any other type throws ClassCastException here.
        final ConfirmLogin confirmLogin = (ConfirmLogin) response;
        if (confirmLogin.getAuthentication().getType().isNone()) {
            final ConfirmRequest request = new ConfirmRequest(activity.authForm.getName(), null);
            activity.messenger.send(
                    request,
                    MemberDescriptor.cast(new ConfirmRequestCallback(activity, activity)));
        } else {
            activity.showStep(confirmLogin, AuthStep.METHOD_DETAILS);
        }
    }

}
