/*
 * Request for the metadata of an operation's starting stage, keyed by operation code. The empty
 * constructor leaves the code null, so toString then prints OperationMetadataRequest(null).
 */
package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

/**
 * Запрос на получение метаданных по стартовой стадии операции.
 */
public class OperationMetadataRequest implements ReflectMe {

    private String operationCode;

    public OperationMetadataRequest() {
    }

    public OperationMetadataRequest(String operationCode) {
        this.operationCode = operationCode;
    }

    public final String getOperationCode() {
        return operationCode;
    }

    @Override
    @SuppressWarnings("HardCodedStringLiteral")
    public String toString() {
        return "OperationMetadataRequest(" + operationCode + ")";
    }
}
