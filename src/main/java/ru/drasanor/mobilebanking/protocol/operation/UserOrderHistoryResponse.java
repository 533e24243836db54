/*
 * Response wrapping the order history as one DynamicModel.
 */
package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

public class UserOrderHistoryResponse implements ReflectMe {

    private DynamicModel result;

    /**
     * Reads the Result array and returns the OrderCollection of its first entry only, or a new
     * empty array when Result is empty.
     */
    public final Object[] getOrderCollection() {
        final Object[] collection = (Object[]) result.getValue("Result");
        if (collection.length == 0) {
            return new Object[0];
        } else {
            return (Object[]) ((DynamicModel) collection[0]).getValue("OrderCollection");
        }
    }
}
