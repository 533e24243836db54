/*
 * Handles the LoginStart resent when the user backs out of method details: progress shows from
 * construction, and on success AuthActivity returns to CHOOSE_METHOD with the fresh ConfirmLogin.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.content.Context;

import ru.drasanor.mobilebanking.android.ui.support.RequestTaskBase;
import ru.drasanor.mobilebanking.protocol.security.ConfirmLogin;

final class ChooseMethodCallback extends RequestTaskBase {

    private AuthActivity activity;

    ChooseMethodCallback(AuthActivity activity, Context context) {
        super(context);
        this.activity = activity;
        showProgress();
    }

    @Override
    public final void onResponse(Object response) {
        final ConfirmLogin confirmLogin = (ConfirmLogin) response;
        activity.showStep(confirmLogin, AuthStep.CHOOSE_METHOD);
    }

}
