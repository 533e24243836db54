/*
 * Base for accessors whose value type is fixed when they are built; subclasses provide set and
 * get.
 */
package unnamed;

import java.io.Serializable;

public abstract class BaseAccessor implements Accessor, Serializable {
    private Class type;

    public BaseAccessor(Class type) {
        this.type = type;
    }

    @Override
    public Class getType() {
        return type;
    }
}
