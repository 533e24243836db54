/*
 * Request carrying an authentication id, with the session id added later by setSessionId. The
 * single-argument constructor leaves sessionId null until then.
 */
package ru.drasanor.mobilebanking.protocol.security;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class ResendSmsCodeRequest implements ReflectMe {
    private String sessionId;
    private String authenticationId;

    public ResendSmsCodeRequest() {
    }

    public ResendSmsCodeRequest(final String authenticationId) {
        this.authenticationId = authenticationId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * authenticationId is printed without quotes, unlike sessionId, e.g.
     * ResendSmsCodeRequest{sessionId='s1', authenticationId=a7}.
     */
    @Override
    public String toString() {
        return new StringBuffer()
                .append("ResendSmsCodeRequest")
                .append('{')
                .append("sessionId='").append(sessionId).append('\'')
                .append(", authenticationId=").append(authenticationId)
                .append('}').toString();
    }
}
