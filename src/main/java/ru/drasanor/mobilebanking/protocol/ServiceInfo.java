/*
 * Data object for one service. No constructor or method here sets its fields, so they stay null
 * unless something outside the class writes them; the getters only read.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class ServiceInfo implements ReflectMe {

    /**
     * Ключ услуги, например GetStatement
     */
    private String key;

    /**
     * Код операции услуги, например BlockCard
     */
    private String code;

    private String name;

    /**
     * Конструктор для серилизации
     */
    public ServiceInfo() {
        super();
    }

    public final String getKey() {
        return this.key;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

}
