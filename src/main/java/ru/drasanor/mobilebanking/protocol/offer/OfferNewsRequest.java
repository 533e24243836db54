/*
 * Request wrapping one Offer, which the one-argument constructor sets and the empty one leaves
 * null; toString gives just the class name.
 */
package ru.drasanor.mobilebanking.protocol.offer;

import com.welrotec.mobile.core.reflect.ReflectMe;

/**
 * Запрос по предложению или новости
 */
public class OfferNewsRequest implements ReflectMe {

    private Offer offer;

    public OfferNewsRequest() {
    }

    public OfferNewsRequest(Offer offer) {
        this.offer = offer;
    }

    @Override
    public String toString() {
        return "OfferNewsRequest";
    }
}
