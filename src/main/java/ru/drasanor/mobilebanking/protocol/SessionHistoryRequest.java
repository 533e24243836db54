/*
 * Request with no fields asking for session history; toString returns a fixed name.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class SessionHistoryRequest  implements ReflectMe {

    public SessionHistoryRequest() {
    }

    public String toString() {
        return "SessionHistoryRequest";
    }

}
