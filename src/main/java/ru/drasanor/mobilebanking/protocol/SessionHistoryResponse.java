/*
 * Response listing past sessions; the array starts empty, not null.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class SessionHistoryResponse implements ReflectMe {

    private SessionHistory[] sessions = new SessionHistory[0];

    public final SessionHistory[] getSessions() {
        return this.sessions;
    }

}
