/*
 * Request pairing a session id with an authentication id. Only the two-argument constructor sets
 * them, since there are no setters.
 */
package ru.drasanor.mobilebanking.protocol.security;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class RenewConfirmationRequest implements ReflectMe {
    private String sessionId;
    private String authenticationId;

    public RenewConfirmationRequest() {
    }

    public RenewConfirmationRequest(final String sessionId, final String authenticationId) {
        this.sessionId = sessionId;
        this.authenticationId = authenticationId;
    }
}
