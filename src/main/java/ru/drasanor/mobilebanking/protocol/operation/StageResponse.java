/*
 * Common view of an operation stage, shared by the input, confirmation, notification and result
 * responses.
 */
package ru.drasanor.mobilebanking.protocol.operation;

public interface StageResponse {
    String getOperationCode();

    String getOperationExecutionId();

    String getStage();

    String getName();

    boolean hasPrevious();

    boolean hasNext();

    String[] getMessages();
}
