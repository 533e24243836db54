/*
 * Request to save an operation execution as a named template; both fields start null and are set
 * through setters.
 */
package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class CreateOperationTemplateRequest implements ReflectMe {

    private String operationExecutionId;
    private String templateName;


    public final void setOperationExecutionId(String operationExecutionId) {
        this.operationExecutionId = operationExecutionId;
    }

    public final void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    @SuppressWarnings({"HardCodedStringLiteral", "StringConcatenation"})
    @Override
    public String toString() {
        // Quotes both fields in the output, so a missing value prints as a quoted null, for
        // example templateName='null'.
        return "CreateOperationTemplateRequest{" +
                "operationExecutionId='" + operationExecutionId + '\'' +
                ", templateName='" + templateName + '\'' +
                '}';
    }
}
