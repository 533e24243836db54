/*
 * Handles the feedback send request for FeedbackActivity. A response shows the sent-confirmation
 * dialog, and FinishClickListener handles its button; when the request completes, the activity's
 * progress dialog is dismissed.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

import unnamed.ContextErrorListener;

/**
 * Shows a confirmation dialog once the feedback has been sent.
 */
final class FeedbackSentCallback extends ContextErrorListener {
    private FeedbackActivity activity;
    
    public FeedbackSentCallback(FeedbackActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    
    @Override
    public void onResponse(Object response) {
        DialogUtils.showDialog(activity, R.string.feedback_email_sended, new FinishClickListener(activity));
    }
    
    
    @Override
    public final void onComplete(boolean success) {
        // The success flag is ignored, so the dialog is dismissed after success and after failure
        // alike.
        activity.progressDialog.dismiss();
    }
}
