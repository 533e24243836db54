/*
 * Pairs a session id with an Authentication. Both fields are read-only here and are null when not
 * filled.
 */
package ru.drasanor.mobilebanking.protocol.security;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class ConfirmLogin implements ReflectMe {
    private String sessionId;
    private Authentication authentication;

    public final String getSessionId() {
        return sessionId;
    }

    public final Authentication getAuthentication() {
        return authentication;
    }
}
