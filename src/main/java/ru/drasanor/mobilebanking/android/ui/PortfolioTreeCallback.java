/*
 * Handles the portfolio reply for PortfolioTreeActivity by starting a PortfolioTreeLoader on it.
 * When the request completes, it dismisses the activity's progress dialog whatever the outcome
 * flag says.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;

import ru.drasanor.mobilebanking.protocol.product.PortfolioResponse;

import unnamed.ContextErrorListener;

final class PortfolioTreeCallback extends ContextErrorListener
{
    private PortfolioTreeActivity activity;

    @Override
    public final void onResponse(Object object)
    {
        PortfolioResponse response = (PortfolioResponse)object;
        // The activity serves both as the owner of the tree and as the loader's Context.
        new PortfolioTreeLoader(activity, activity, response).execute(new Void[0]);
    }

    @Override
    public final void onComplete(boolean flag)
    {
        activity.progressDialog.dismiss();
    }

    public PortfolioTreeCallback(PortfolioTreeActivity portfoliotreeactivity, Context context)
    {
        super(context);
        activity = portfoliotreeactivity;
    }
}
