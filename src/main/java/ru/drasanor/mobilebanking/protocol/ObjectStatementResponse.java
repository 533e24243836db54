/*
 * Response holding a statement result as one dynamic model; getResult returns null until the field
 * is filled.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

public class ObjectStatementResponse implements ReflectMe {

    private DynamicModel result;

    /**
     * @return the result
     */
    public final DynamicModel getResult() {
        return this.result;
    }

}
