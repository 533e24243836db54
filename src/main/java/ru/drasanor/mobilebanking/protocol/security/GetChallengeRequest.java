/*
 * Request naming a session and an authentication. The class itself sets neither field, so both
 * stay null unless filled from outside.
 */
package ru.drasanor.mobilebanking.protocol.security;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class GetChallengeRequest implements ReflectMe {
    private String sessionId;
    private String authenticationId;

    /**
     * Null fields print as "null" inside the quotes, e.g. GetChallengeRequest{sessionId='null',
     * authenticationId='null'}.
     */
    @Override
    public String toString() {
        return new StringBuffer()
                .append("GetChallengeRequest")
                .append('{')
                .append("sessionId='").append(sessionId).append('\'')
                .append(", authenticationId='").append(authenticationId).append('\'')
                .append('}').toString();
    }
}
