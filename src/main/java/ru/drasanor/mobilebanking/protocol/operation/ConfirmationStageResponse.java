/*
 * Stage response for the confirmation step of an operation, one of the StageResponse classes
 * alongside the input, notification and result stages. Besides the common stage data it carries
 * messages, dynamic fields, validation info and authentication data. Code, stage, name, navigation
 * flags and fields have setters, while execution id, messages, validation info and authentication
 * are only read here.
 */
package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.security.Authentication;
import ru.drasanor.mobilebanking.protocol.security.AuthenticationType;

/**
 * Ответ на конфирмационную стадию.
 */
public class ConfirmationStageResponse implements ReflectMe, StageResponse {

    private String operationCode;
    private String operationExecutionId;
    private String stage;
    private String name;
    private boolean hasPrevious;
    private boolean hasNext;
    /**
     * Has no initializer and no setter here, so getMessages returns null unless the array is
     * filled from outside this class.
     */
    private String[] messages;
    private DynamicModel[] fields;
    /**
     * Unlike InputStageResponse, this starts null rather than empty, so callers of
     * getValidationInfo must handle null.
     */
    private ValidationInfo validationInfo;
    private Authentication authentication;
    private AuthenticationType authorizationType;
    private String challenge;
    private String authorizationMessage;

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

    public final ValidationInfo getValidationInfo() {
        return this.validationInfo;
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

    @Override
    public final String[] getMessages() {
        return this.messages;
    }


    /**
     * Returned as stored; with no setter here, it stays null unless assigned from outside this
     * class.
     */
    public final Authentication getAuthentication() {
        return authentication;
    }
}
