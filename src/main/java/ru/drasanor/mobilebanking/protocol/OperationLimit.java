/*
 * Read-only description of one operation limit: a caption, money amounts with their currency,
 * time-based sizes and the authentication type bound to the limit.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.protocol.security.AuthenticationType;

public class OperationLimit implements ReflectMe {
    private String caption;

    /**
     * Amount sizes are boxed Double and may be null, unlike the time sizes, which are primitive
     * doubles that default to 0.0.
     */
    private Double limitSize;

    private Double currentSize;

    private double limitTimeSize;

    private double currentTimeSize;

    /**
     * Stored as received; this class does not compute it from limitSize and currentSize.
     */
    private Double availableSize;

    private double availableTimeSize;

    private String currency;

    private AuthenticationType authenticationType;

    public final String getCaption() {
        return caption;
    }

    public final Double getLimitSize() {
        return this.limitSize;
    }

    public final Double getCurrentSize() {
        return currentSize;
    }

    public final double getLimitTimeSize() {
        return limitTimeSize;
    }

    public final double getCurrentTimeSize() {
        return currentTimeSize;
    }

    public final Double getAvailableSize() {
        return availableSize;
    }

    public final double getAvailableTimeSize() {
        return availableTimeSize;
    }

    public final String getCurrency() {
        return currency;
    }

    public final AuthenticationType getAuthenticationType() {
        return authenticationType;
    }
}
