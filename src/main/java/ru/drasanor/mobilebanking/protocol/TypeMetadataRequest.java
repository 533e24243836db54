/*
 * Request for the metadata of one entity type named by a string; toString shows it, e.g.
 * TypeMetadataRequest(T).
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class TypeMetadataRequest implements ReflectMe {

    private String type;

    public TypeMetadataRequest() {
        super();
    }

    public TypeMetadataRequest(final String type) {
        this.type = type;
    }

    public String toString() {
        return "TypeMetadataRequest(" + this.type + ")";
    }

}
