/*
 * Stage response for the result step, carrying the service outcome as one DynamicModel next to the
 * common StageResponse data. No field has a setter here, so all values come from outside this
 * class.
 */
package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

/**
 * Ответ результирующей стадии.
 */
public class ServiceResultStageResponse implements ReflectMe, StageResponse {

    private String operationCode;
    private String operationExecutionId;
    private DynamicModel result;
    private String stage;
    private String name;
    private boolean hasPrevious;
    private boolean hasNext;

    @Override
    public final String getOperationCode() {
        return operationCode;
    }

    @Override
    public final String getOperationExecutionId() {
        return operationExecutionId;
    }

    public final DynamicModel getResult() {
        return result;
    }

    @Override
    public final String getStage() {
        return stage;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final boolean hasPrevious() {
        return hasPrevious;
    }

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

	/**
	 * Returns a fresh empty array on every call, never null, so callers can iterate without a null
	 * check.
	 */
	@Override
	public final String[] getMessages() {
		return new String[0];
	}
}
