/*
 * Relays offer-change notifications to an OfferView. Each notification posts an
 * OfferViewRefreshTask through View.post, so updateIcon runs on the view's UI thread and not on
 * the thread that sent the notification.
 */
package ru.drasanor.mobilebanking.android.ui;

import ru.drasanor.mobilebanking.android.OfferChangeListener;

final class OfferViewRefresher
    implements OfferChangeListener
{

    final OfferView view;

    OfferViewRefresher(OfferView offerview)
    {
        this(offerview, (byte)0);
    }

    private OfferViewRefresher(OfferView offerview, byte byte0)
    {
        view = offerview;
    }

    @Override
    public final void onOffersChanged()
    {
        view.post(new OfferViewRefreshTask(this));
    }
}
