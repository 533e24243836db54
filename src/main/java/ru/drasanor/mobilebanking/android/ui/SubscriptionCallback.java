/*
 * Loads the subscription list for SubscriptionsActivity. A successful reply replaces the adapter's
 * items with its subscriptions. A failure goes to the inherited handling and then finishes the
 * activity. Completion always dismisses the progress dialog.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;

import java.util.Arrays;

import ru.drasanor.mobilebanking.protocol.subscription.SubscriptionRequest;
import ru.drasanor.mobilebanking.protocol.subscription.SubscriptionResponse;

import unnamed.ContextErrorListener;

final class SubscriptionCallback extends ContextErrorListener
{
    private SubscriptionsActivity activity;

    @Override
    public final void onResponse(Object object)
    {
        SubscriptionResponse response = (SubscriptionResponse)object;
        activity.subscriptionAdapter.setItems(Arrays.asList(response.getSubscriptions()));
    }

    @Override
    public final void onFailure(Object obj, Throwable throwable)
    {
        // The failed request must be a SubscriptionRequest, otherwise this cast throws
        // ClassCastException and the activity is not finished.
        super.onFailure((SubscriptionRequest)obj, throwable);
        activity.finish();
    }

    @Override
    public final void onComplete(boolean flag)
    {
        activity.progressDialog.dismiss();
    }

    public SubscriptionCallback(SubscriptionsActivity subscriptionsactivity, Context context)
    {
        super(context);
        activity = subscriptionsactivity;
    }
}
