/*
 * Response carrying the array of operation limits; getLimits returns the field itself, which may
 * be null.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class OperationLimitsResponse implements ReflectMe {
    private OperationLimit[] limits;

    /**
     * @return the operation limits
     */
    public final OperationLimit[] getLimits() {
        return this.limits;
    }
}
