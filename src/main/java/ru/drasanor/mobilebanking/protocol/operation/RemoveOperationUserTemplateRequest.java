/*
 * Request to remove a user's operation template, identified by an ObjectIdentity passed to the
 * constructor; the empty constructor leaves it null.
 */
package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.protocol.ObjectIdentity;

public class RemoveOperationUserTemplateRequest implements ReflectMe {

    private ObjectIdentity templateIdentity;

    public RemoveOperationUserTemplateRequest() {
    }

    public RemoveOperationUserTemplateRequest(ObjectIdentity templateIdentity) {
        this.templateIdentity = templateIdentity;
    }
}
