/*
 * Request carrying the session id to log out. The no-arg constructor leaves the id null.
 */
package ru.drasanor.mobilebanking.protocol.security;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class LogoutRequest implements ReflectMe {
    private String sessionId;

    public LogoutRequest() {
    }

    public LogoutRequest(final String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Labels itself "Logout" rather than with the class name, e.g. Logout{sessionId='abc'}.
     */
    @Override
    public String toString() {
        return new StringBuffer()
                .append("Logout")
                .append('{')
                .append("sessionId='").append(sessionId).append('\'')
                .append('}').toString();
    }
}
