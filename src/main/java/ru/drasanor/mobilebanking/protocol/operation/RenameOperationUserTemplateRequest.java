/*
 * Request to rename a user's operation template, identified by an ObjectIdentity.
 */
package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.protocol.ObjectIdentity;

public class RenameOperationUserTemplateRequest implements ReflectMe {

    private ObjectIdentity templateIdentity;

    private String templateNewName;

    public RenameOperationUserTemplateRequest() {
    }

    /**
     * Takes the new name before the identity; the parameter types differ, so a call with the
     * arguments swapped fails to compile.
     */
    public RenameOperationUserTemplateRequest(String newTemplateName, ObjectIdentity templateIdentity) {
        this.templateNewName = newTemplateName;
        this.templateIdentity = templateIdentity;
    }
}
