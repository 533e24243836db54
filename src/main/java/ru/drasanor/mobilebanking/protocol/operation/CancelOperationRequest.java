/*
 * Request to cancel an operation, identified only by its execution id, which the empty constructor
 * leaves null.
 */
package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

/**
 * Запрос на отмену операции
 */
public class CancelOperationRequest implements ReflectMe {

    private String operationExecutionId;

    public CancelOperationRequest() {
    }

    public CancelOperationRequest(String operationExecutionId) {
        this.operationExecutionId = operationExecutionId;
    }
}
