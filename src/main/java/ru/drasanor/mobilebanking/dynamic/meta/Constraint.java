package ru.drasanor.mobilebanking.dynamic.meta;

import com.welrotec.mobile.core.reflect.ReflectMe;

/**
 * <p>
 * Meta-type's property constraint.
 * </p>
 */
public class Constraint implements ReflectMe {

    /**
     * Default constructor.
     */
    public Constraint() {
        super();
    }

    /**
     * Get message text. Subclasses must override this.
     *
     * @return Message.
     */
    public String getMessage() {
        // Reached only when a subclass does not override getMessage; the four shown subclasses all
        // do.
        throw new IllegalStateException("Should not be called!");
    }
} // end class Constraint
