/*
 * Fills SessionHistoryActivity's adapter with the sessions from a successful reply, in the order
 * the reply lists them. When the request completes, successfully or not, it dismisses the
 * activity's progress dialog.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;

import java.util.Arrays;

import ru.drasanor.mobilebanking.protocol.SessionHistoryResponse;

import unnamed.ContextErrorListener;

final class SessionHistoryCallback extends ContextErrorListener
{
    private SessionHistoryActivity activity;

    @Override
    public final void onResponse(Object object)
    {
        SessionHistoryResponse response = (SessionHistoryResponse)object;
        activity.adapter.setItems(Arrays.asList(response.getSessions()));
    }

    @Override
    public final void onComplete(boolean flag)
    {
        activity.progressDialog.dismiss();
    }

    public SessionHistoryCallback(SessionHistoryActivity sessionhistoryactivity, Context context)
    {
        super(context);
        activity = sessionhistoryactivity;
    }
}
