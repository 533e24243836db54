/*
 * Response listener that applies an offer list reply to its OfferManager before forwarding the
 * outcome to the caller's listener.
 */
package ru.drasanor.mobilebanking.android;

import ru.drasanor.mobilebanking.protocol.offer.OfferListResponse;

import unnamed.ResponseListener;

final class OfferLoadCallback implements ResponseListener {

    private OfferManager manager;
    private final ResponseListener callback;

    @Override
    public final void onResponse(Object message) {
        OfferListResponse response = (OfferListResponse)message;
        // Storing the reply and refreshing read state first means every change listener and the
        // caller see updated offers.
        manager.response = response;
        manager.refreshOffers(true);
        for (Object listener : manager.offers) {
            ((OfferChangeListener)listener).onOffersChanged();
        }
        // The caller receives the manager, not the raw response.
        callback.onResponse(manager);
    }

    @Override
    public final void onFailure(Object message, Throwable t) {
        // Failures forward a null message with the throwable, and the manager keeps its previous
        // response.
        callback.onFailure(null, t);
    }

    public OfferLoadCallback(OfferManager manager, ResponseListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onComplete(boolean ok) {
        callback.onComplete(ok);
    }

}
