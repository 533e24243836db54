/*
 * Request to start an operation from an activator object, optionally with an init object. Both are
 * untyped Objects and stay null when the chosen constructor omits them. Only the activator can be
 * read back.
 */
package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

/**
 * Запрос на старт операции по коду активатора.
 */
public class StartOperationRequest implements ReflectMe {

    private Object activatorObject;
    private Object initObject;

    public StartOperationRequest() {
    }

    public StartOperationRequest(Object activatorObject) {
        this.activatorObject = activatorObject;
    }

    public StartOperationRequest(Object activatorObject, Object initObject) {
        this.activatorObject = activatorObject;
        this.initObject = initObject;
    }

    public final Object getActivatorObject() {
        return activatorObject;
    }
}
