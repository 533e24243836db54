/*
 * Type-safe enum of offer kinds with two shared instances, OFFER and NEWS, each identified by the
 * id string returned from getId.
 */
package ru.drasanor.mobilebanking.protocol.offer;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.protocol.common.TypesafeEnum;

public class OfferType extends TypesafeEnum implements ReflectMe {

    public static final OfferType OFFER  = new OfferType("OFFER");
    public static final OfferType NEWS  = new OfferType("NEWS");

    /**
     * The public no-argument constructor leaves id null; only the private one sets it.
     */
    public OfferType() {
    }

    private OfferType(String id) {
        this.id = id;
    }

    private String id;

    @Override
    public final String getId() {
        return id;
    }

    private static final OfferType[] VALUES = new OfferType[]{OFFER, NEWS};
}
