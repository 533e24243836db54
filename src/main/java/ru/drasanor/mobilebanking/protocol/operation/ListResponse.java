/*
 * Response holding a list's items together with its ticket and an expiration time, and
 * implementing Expirable; items can be replaced through setItems.
 */
package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.protocol.common.Expirable;

public class ListResponse implements ReflectMe, Expirable {

    private String ticket;
    private Object[] items;
    private long expirationTime;

    public final Object[] getItems() {
        return items;
    }

    @SuppressWarnings("unused")
    public final void setItems(Object[] items) {
        this.items = items;
    }

    @SuppressWarnings({"HardCodedStringLiteral", "StringConcatenation"})
    @Override
    public String toString() {
        // Prints the item count rather than the items, counting null as zero: three items give
        // items=3.
        return "ListResponse{" +
                "ticket='" + ticket + '\'' +
                ", items=" + (items == null ? 0 : items.length) +
                ", expirationTime=" + expirationTime +
                '}';
    }
}
