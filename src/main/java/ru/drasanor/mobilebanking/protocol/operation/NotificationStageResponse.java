/*
 * Stage response for a notification step, reporting an order status and any messages alongside the
 * common StageResponse data. Unlike the input, confirmation and result stages, it carries no
 * DynamicModel. Code, stage, name, navigation flags and order number can be set; execution id,
 * order status and messages are read.
 */
package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

/**
 * Ответ на нотификационную стадию.
 */
public class NotificationStageResponse implements ReflectMe, StageResponse {

    /**
     * Operation code and execution id tie this stage to a running operation, as in the other
     * StageResponse classes.
     */
    private String operationCode;
    private String operationExecutionId;
    private String stage;
    private String name;
    private boolean hasPrevious;
    private boolean hasNext;
    /**
     * orderNumber can be set but not read; orderStatus can be read but has no setter. A stage sent
     * without them has the status "Undefined" and no messages.
     */
    private String orderNumber;
    private String orderStatus = "Undefined";
    /**
     * Starting as an empty array means getMessages returns a non-null array unless it is set to
     * null from outside this class.
     */
    private String[] messages = new String[0];

    @Override
    public final String getOperationCode() {
        return operationCode;
    }

    public final void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    @Override
    public final String getOperationExecutionId() {
        return operationExecutionId;
    }

    @SuppressWarnings("unused")
    public final void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public final String getStage() {
        return stage;
    }

    @SuppressWarnings("unused")
    public final void setStage(String stage) {
        this.stage = stage;
    }

    @Override
    public final String getName() {
        return name;
    }

    @SuppressWarnings("unused")
    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public final boolean hasPrevious() {
        return hasPrevious;
    }

    @SuppressWarnings("unused")
    public final void setHasPrevious(boolean value) {
        this.hasPrevious = value;
    }

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    @SuppressWarnings("unused")
    public final void setHasNext(boolean value) {
        this.hasNext = value;
    }

    public final String getOrderStatus() {
        return this.orderStatus;
    }

    @Override
    public final String[] getMessages() {
        return this.messages;
    }

}
