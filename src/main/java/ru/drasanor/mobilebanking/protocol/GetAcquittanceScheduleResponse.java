/*
 * Response wrapping the acquittance schedule as a single dynamic model, read through getResult.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

public class GetAcquittanceScheduleResponse implements ReflectMe {

    private DynamicModel result;

    public final DynamicModel getResult() {
        return this.result;
    }

}
