package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class ObjectRequest implements ReflectMe {

    /**
     * Идентификатор искомого объекта.
     */
    private ObjectIdentity identity;

    /**
     * Конструктор для десериализации.
     */
    public ObjectRequest() {
        super();
    }

    /**
     * @param identity   не null
     */
    public ObjectRequest(final ObjectIdentity identity) {
        super();
        this.identity = identity;
    }


    /**
     * See base doc.
     */
    public String toString() {
        // Labelled GetObjectRequest; the identity prints through ObjectIdentity.toString, and a
        // missing one as "identity=null".
        return "GetObjectRequest{" +
                "identity=" + this.identity +
                '}';

    }
}
