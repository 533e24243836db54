/*
 * Stage response for a data-entry step. It reports the common StageResponse data plus the dynamic
 * input fields to show and the result of validating the last submission. Code, stage, name,
 * navigation flags and fields are settable, while execution id, validation info and messages are
 * only read.
 */
package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

/**
 * Ответ на стадию ввода.
 */
public class InputStageResponse implements ReflectMe, StageResponse {

    /**
     * Operation code, stage and name identify where the operation stands; hasPrevious and hasNext
     * report whether a move back or forward is offered.
     */
    private String operationCode;
    private String operationExecutionId;
    private String stage;
    private String name;
    private boolean hasPrevious;
    private boolean hasNext;
    /**
     * Stored and returned as given without copying; it stays null until setFields is called or it
     * is filled from outside.
     */
    private DynamicModel[] fields;
    /**
     * validationInfo and messages have no setters. A stage sent without validation info has an
     * empty one; messages may be null.
     */
    private ValidationInfo validationInfo = new ValidationInfo();
    private String[] messages;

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

    @Override
    public final String getStage() {
        return stage;
    }

    public final void setStage(String stage) {
        this.stage = stage;
    }

    @Override
    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public final boolean hasPrevious() {
        return hasPrevious;
    }

    public final void setHasPrevious(boolean value) {
        this.hasPrevious = value;
    }

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    public final void setHasNext(boolean value) {
        this.hasNext = value;
    }

    public final DynamicModel[] getFields() {
        return fields;
    }

    public final void setFields(DynamicModel[] fields) {
        this.fields = fields;
    }

    public final ValidationInfo getValidationInfo() {
        return this.validationInfo;
    }

    @Override
    public final String[] getMessages() {
        return this.messages;
    }
}
