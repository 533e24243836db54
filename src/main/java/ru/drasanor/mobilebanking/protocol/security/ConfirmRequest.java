/*
 * Confirmation carrying a session id and a response string. The two-argument constructor is the
 * only place in this class that sets either field.
 */
package ru.drasanor.mobilebanking.protocol.security;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class ConfirmRequest implements ReflectMe {
    private String sessionId;
    private String response;

    public ConfirmRequest() {
    }

    public ConfirmRequest(final String sessionId, final String response) {
        this.sessionId = sessionId;
        this.response = response;
    }
}
