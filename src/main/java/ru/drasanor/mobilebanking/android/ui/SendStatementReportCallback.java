/*
 * Reports the outcome of sending a statement for SendStatementReportActivity. Success shows a
 * message dialog with the statement-sent text. Failure is left to the inherited handling.
 * Completion always dismisses the progress dialog.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;

import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

import unnamed.ContextErrorListener;

final class SendStatementReportCallback extends ContextErrorListener
{
    private SendStatementReportActivity activity;

    @Override
    public final void onResponse(Object obj)
    {
        // The reply content is not read, so every successful reply shows the same message.
        DialogUtils.showMessageDialog(activity, ru.drasanor.mobilebanking.android.R.string.user_objects_sent_statement_sent_success);
    }

    @Override
    public final void onComplete(boolean flag)
    {
        activity.progressDialog.dismiss();
    }

    public SendStatementReportCallback(SendStatementReportActivity sendstatementreportactivity, Context context)
    {
        super(context);
        activity = sendstatementreportactivity;
    }
}
