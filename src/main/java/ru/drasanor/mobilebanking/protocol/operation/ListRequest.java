/*
 * Request for a list identified by a ticket string, which the empty constructor leaves null;
 * toString shows the ticket, for example ListRequest(abc).
 */
package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class ListRequest implements ReflectMe {

    private String ticket;

    public ListRequest() {
    }

    public ListRequest(String ticket) {
        this.ticket = ticket;
    }

    public final String getTicket() {
        return ticket;
    }

    @Override
    @SuppressWarnings("HardCodedStringLiteral")
    public String toString() {
        return "ListRequest(" + ticket + ")";
    }
}
