/*
 * Response echoing the requested object identity together with the services available for it.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class ServiceListResponse implements ReflectMe {

    /**
     * Запрашиваемый объект
     */
    private ObjectIdentity identity;

    private ServiceInfo[] services;

    /**
     * @return the services
     */
    public final ServiceInfo[] getServices() {
        return this.services;
    }

}
