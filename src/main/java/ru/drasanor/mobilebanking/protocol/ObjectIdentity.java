package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class ObjectIdentity implements ReflectMe {

    /**
     * Тип объекта
     */
    private String type;

    /**
     * Идентификатор объекта
     */
    private String id;

    public ObjectIdentity() {
    }

    /**
     * @param type тип объекта, не null
     * @param id   идентификатор объекта, не null
     */
    public ObjectIdentity(final String type, final String id) {
        super();
        this.type = type;
        this.id = id;
    }

    /**
     * Example: type "T", id "7" gives "ObjectIdentity [T : 7]"; null fields print as "null".
     */
    public String toString() {
        return "ObjectIdentity [" + this.type + " : " + this.id + "]";
    }

}
