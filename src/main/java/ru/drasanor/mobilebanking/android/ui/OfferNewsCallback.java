/*
 * Handles the reply to an offer-news request for OfferNewsDetailsActivity. A returned Offer goes
 * to showOffer. A failure goes to the inherited handling and then finishes the activity.
 * Completion, with either outcome, dismisses the activity's progress dialog.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;

import ru.drasanor.mobilebanking.protocol.offer.Offer;
import ru.drasanor.mobilebanking.protocol.offer.OfferNewsRequest;

import unnamed.ContextErrorListener;

final class OfferNewsCallback extends ContextErrorListener
{
    private OfferNewsDetailsActivity activity;

    @Override
    public final void onResponse(Object object)
    {
        Offer offer = (Offer)object;
        activity.showOffer(offer);
    }

    @Override
    public final void onFailure(Object obj, Throwable throwable)
    {
        // The request must be an OfferNewsRequest, or this cast throws ClassCastException before
        // the activity is finished.
        super.onFailure((OfferNewsRequest)obj, throwable);
        activity.finish();
    }

    @Override
    public final void onComplete(boolean flag)
    {
        activity.progressDialog.dismiss();
    }

    public OfferNewsCallback(OfferNewsDetailsActivity offernewsdetailsactivity, Context context)
    {
        super(context);
        activity = offernewsdetailsactivity;
    }
}
