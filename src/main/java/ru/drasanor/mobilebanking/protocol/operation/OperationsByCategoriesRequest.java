/*
 * Request for operations by categories with one flag selecting the user-defined objects schema
 * type; the flag stays false unless the boolean constructor sets it.
 */
package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class OperationsByCategoriesRequest implements ReflectMe {

    private boolean useUserDefinedObjectsSchemaType = false;

    public OperationsByCategoriesRequest() {
    }

    public OperationsByCategoriesRequest(boolean useUserDefinedObjectsSchemaType) {
        this.useUserDefinedObjectsSchemaType = useUserDefinedObjectsSchemaType;
    }
}
