/*
 * Request to process one stage of a running operation. It names the operation code, stage and
 * execution id, and carries the entered field values as one DynamicModel. It also holds the
 * StageCommand choosing the direction, GOTO_NEXT or GOTO_PREV. All fields start null and are
 * filled through setters.
 */
package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

/**
 * Запрос на обработку стадии.
 */
public class HandleOperationStageRequest implements ReflectMe {

    private String operationCode;
    private String stage;
    /**
     * The only field with a getter, so the chosen direction can be checked after the request is
     * built.
     */
    private StageCommand stageCommand;
    private String operationExecutionId;

    private DynamicModel fields;

    public final void setOperationExecutionId(String operationExecutionId) {
        this.operationExecutionId = operationExecutionId;
    }

    public final void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public final void setStage(String stage) {
        this.stage = stage;
    }

    public final void setFields(DynamicModel dynamicModel) {
        this.fields = dynamicModel;
    }

    public final StageCommand getStageCommand() {
        return stageCommand;
    }

    public final void setStageCommand(StageCommand stageCommand) {
        this.stageCommand = stageCommand;
    }

    @Override
    @SuppressWarnings("StringConcatenation")
    public String toString() {
        // Lists code, stage, command and id but not the field values, so entered data does not
        // appear in the text.
        StringBuffer sb = new StringBuffer("HandleOperationStageRequest(");
        sb.append("code='").append(operationCode).append('\'');
        sb.append(", stage='").append(stage).append('\'');
        sb.append(", command=").append(stageCommand);
        sb.append(", id='").append(operationExecutionId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
