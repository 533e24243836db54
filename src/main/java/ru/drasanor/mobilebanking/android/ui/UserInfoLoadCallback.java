/*
 * Handles the change-password response for ForceChangePasswordActivity. On a response it requests
 * the user info, and UserInfoCallback handles that reply. handleError shows a server error's
 * message as a form error. onFailure runs the base handling and then dismisses the progress
 * dialog.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;

import ru.drasanor.mobilebanking.protocol.UserInfoRequest;
import ru.drasanor.mobilebanking.protocol.security.ChangePasswordRequest;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import unnamed.ContextErrorListener;
import unnamed.ServerErrorException;

/**
 * Callback of {@link ChangePasswordRequest}.
 */
final class UserInfoLoadCallback extends ContextErrorListener {
    private ForceChangePasswordActivity activity;


    public UserInfoLoadCallback(ForceChangePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    
    @Override
    public void onResponse(Object response) {
        UserInfoCallback userInfoCallback = new UserInfoCallback(activity, activity);
        // The progress dialog is not dismissed here; it stays open until UserInfoCallback
        // completes.
        activity.messenger.send(new UserInfoRequest(), MemberDescriptor.cast(userInfoCallback));
    }
    
    
    @Override
    public void onFailure(Object request, Throwable thr) {
        // The cast expects the failed request to be a ChangePasswordRequest; any other request
        // type throws ClassCastException.
        super.onFailure((ChangePasswordRequest)request, thr);
        activity.progressDialog.dismiss();
    }
    
    
    @Override
    protected void handleError(Object response, ServerErrorException e) {
        ForceChangePasswordActivity.showFormError(activity, e.getMessage());
    }
}
