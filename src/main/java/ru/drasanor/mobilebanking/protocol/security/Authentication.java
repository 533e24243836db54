/*
 * Read-only description of one authentication: its id, its type, name-value parameters, a list of
 * method types and a message. None of the arrays has a default, so getParameters and getMethods
 * return null when those fields are unset.
 */
package ru.drasanor.mobilebanking.protocol.security;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.protocol.common.NameValue;

public class Authentication implements ReflectMe {
    private String id;
    private AuthenticationType type;
    private NameValue[] parameters;
    private AuthenticationType[] methods;
    private String message;


    public final String getId() {
        return id;
    }

    public final AuthenticationType getType() {
        return type;
    }

    public final NameValue[] getParameters() {
        return parameters;
    }

    public final AuthenticationType[] getMethods() {
        return methods;
    }

    public final String getMessage() {
        return message;
    }
}
