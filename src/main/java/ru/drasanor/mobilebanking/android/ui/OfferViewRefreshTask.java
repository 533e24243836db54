/*
 * Runnable that, when run, refreshes the icon of the OfferView held by its OfferViewRefresher.
 */
package ru.drasanor.mobilebanking.android.ui;

final class OfferViewRefreshTask
    implements Runnable
{

    private OfferViewRefresher owner;

    OfferViewRefreshTask(OfferViewRefresher offerviewrefresher)
    {
        owner = offerviewrefresher;
    }

    @Override
    public final void run()
    {
        owner.view.updateIcon();
    }
}
