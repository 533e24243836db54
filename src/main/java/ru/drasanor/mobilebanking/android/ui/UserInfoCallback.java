/*
 * Final step after a forced password change. The user info response logs the user in with the
 * activity's stored login result, opens the finances screen and closes
 * ForceChangePasswordActivity.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;

import ru.drasanor.mobilebanking.protocol.UserInfo;

import unnamed.ContextErrorListener;

/**
 * Callback of {@link UserInfoRequest}.
 */
final class UserInfoCallback extends ContextErrorListener {
    private ForceChangePasswordActivity activity;


    public UserInfoCallback(ForceChangePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    
    @Override
    public void onResponse(Object response) {
        UserInfo userInfo = (UserInfo)response;
        // The session must be saved before finances open and the screen closes.
        activity.application.onLogin(userInfo, activity.loginResult);
        activity.application.showFinances(false);

        activity.finish();
    }
    
    
    @Override
    public final void onComplete(boolean success) {
        // Dismisses the activity's progress dialog on every completion, because the success flag
        // is ignored.
        activity.progressDialog.dismiss();
    }
}
