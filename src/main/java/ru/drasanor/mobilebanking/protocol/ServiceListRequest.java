/*
 * Request for the services of one object, identified by an ObjectIdentity.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class ServiceListRequest implements ReflectMe {

    /**
     * Запрашиваемый объект
     */
    private ObjectIdentity identity;


    /**
     * Конструктор для серилизации
     */
    public ServiceListRequest() {
        super();
    }

    public ServiceListRequest(final ObjectIdentity identity) {
        super();
        this.identity = identity;
    }

    /**
     * Embeds ObjectIdentity.toString, e.g. ServiceListRequest [ObjectIdentity [T : 7]] for type T
     * and id 7.
     */
    public String toString() {
        return "ServiceListRequest [" + this.identity + "]";
    }

}
