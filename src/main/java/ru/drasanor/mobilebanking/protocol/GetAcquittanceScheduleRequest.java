/*
 * Request carrying one untyped user object for an acquittance schedule; the no-argument
 * constructor leaves it null.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class GetAcquittanceScheduleRequest implements ReflectMe {

    /**
     * Any object is accepted; its type is not checked here.
     */
    private Object userObject;

    public GetAcquittanceScheduleRequest() {
        super();
    }

    public GetAcquittanceScheduleRequest(final Object userObject) {
        super();
        this.userObject = userObject;
    }


}
