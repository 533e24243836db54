/*
 * Asks for a list of data items of one type name, paged by a PageCriteria. The public one-argument
 * constructor always passes PageCriteria.UNRESTRICTED, while the no-argument constructor leaves
 * both fields null for deserialization.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.protocol.common.PageCriteria;
import ru.drasanor.mobilebanking.protocol.common.PageRequest;

public class DataListRequest implements ReflectMe, PageRequest {

    private String type;

    private PageCriteria pageCriteria;

    /**
     * Конструктор для десериализации
     */
    public DataListRequest() {
    }

    /**
     * Private, so outside code reaches it only through the one-argument constructor.
     */
    private DataListRequest(final String type, final PageCriteria pageCriteria) {
        this.type = type;
        this.pageCriteria = pageCriteria;
    }

    public DataListRequest(final String type) {
        this(type, PageCriteria.UNRESTRICTED);
    }

    /**
     * Shows only the type, e.g. DataListRequest(T) for type T; page criteria are left out.
     */
    public String toString() {
        return "DataListRequest(" + this.type + ")";
    }

}
