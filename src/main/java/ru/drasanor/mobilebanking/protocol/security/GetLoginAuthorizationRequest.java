/*
 * Request carrying a selected authentication type for login authorization. The type comes from the
 * constructor, and the session id is added afterwards through setSessionId.
 */
package ru.drasanor.mobilebanking.protocol.security;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class GetLoginAuthorizationRequest implements ReflectMe {
    private String sessionId;
    private AuthenticationType selectedType;

    public GetLoginAuthorizationRequest() {
    }

    public GetLoginAuthorizationRequest(final AuthenticationType selectedType) {
        this.selectedType = selectedType;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Unlike sessionId, selectedType is printed without quotes. It is rendered by its own
     * toString, or as "null" when unset.
     */
    @Override
    public String toString() {
        return new StringBuffer()
                .append("GetLoginAuthorizationRequest")
                .append('{')
                .append("sessionId='").append(sessionId).append('\'')
                .append(", selectedType=").append(selectedType)
                .append('}').toString();
    }
}
