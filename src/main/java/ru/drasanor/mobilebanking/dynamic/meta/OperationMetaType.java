/*
 * Holds a MetaType together with operation data such as process time and template support. Getters
 * expose these values, and the wrapped type can be replaced.
 */
package ru.drasanor.mobilebanking.dynamic.meta;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class OperationMetaType implements ReflectMe {
    
    private MetaType metaType;
    private String notice;
    private String processTime;
    private boolean supportsTemplate;
    private String code;

    public final String getProcessTime() {
        return processTime;
    }

    public final boolean isSupportsTemplate() {
        return supportsTemplate;
    }

    public final MetaType getMetaType() {
        return metaType;
    }

    /**
     * Stores the reference as given, so later edits to that MetaType stay visible through
     * getMetaType.
     */
    public final void setMetaType(MetaType metaType) {
        this.metaType = metaType;
    }
}
// end class OperationMetaType
