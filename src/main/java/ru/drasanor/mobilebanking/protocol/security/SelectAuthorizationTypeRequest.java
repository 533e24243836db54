/*
 * Request carrying an authorization type choice: the constructor fixes the type, then setSessionId
 * and setAuthenticationId fill the two ids. Nothing checks that those setters ran, so unset ids
 * stay null.
 */
package ru.drasanor.mobilebanking.protocol.security;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class SelectAuthorizationTypeRequest implements ReflectMe {
    private String sessionId;
    private String authenticationId;
    private AuthenticationType selectedType;

    public SelectAuthorizationTypeRequest() {
    }

    public SelectAuthorizationTypeRequest(final AuthenticationType selectedType) {
        this.selectedType = selectedType;
    }

    public final void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setAuthenticationId(final String authenticationId) {
        this.authenticationId = authenticationId;
    }

    /**
     * Both ids print quoted and the type unquoted through its own toString, e.g.
     * SelectAuthorizationTypeRequest{sessionId='s1', authenticationId='a7', selectedType=...}.
     */
    @Override
    public String toString() {
        return new StringBuffer()
                .append("SelectAuthorizationTypeRequest")
                .append('{')
                .append("sessionId='").append(sessionId).append('\'')
                .append(", authenticationId='").append(authenticationId).append('\'')
                .append(", selectedType=").append(selectedType)
                .append('}').toString();
    }
}
