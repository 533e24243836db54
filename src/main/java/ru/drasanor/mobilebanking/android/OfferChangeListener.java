/*
 * Notified by OfferLoadCallback after each successful offer load is applied.
 */
package ru.drasanor.mobilebanking.android;

public interface OfferChangeListener {
    void onOffersChanged();
}
