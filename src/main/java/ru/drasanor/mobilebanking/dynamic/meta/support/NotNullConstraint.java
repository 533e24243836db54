/*
 * Constraint that carries only a message text. getMessage returns that text instead of the base
 * class's throwing method, and equality and hashing depend only on the message and the exact
 * class.
 */
package ru.drasanor.mobilebanking.dynamic.meta.support;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.dynamic.meta.Constraint;

/**
 * <p>
 * Not null constraint.
 * </p>
 */
public class NotNullConstraint extends Constraint implements ReflectMe {

    private String message;

    public NotNullConstraint(String message) {
        super();
        this.message = message;
    }

    /**
     * Leaves message null, so getMessage returns null and any two instances built this way are
     * equal.
     */
    public NotNullConstraint() {
        super();
    }

    /**
     * {@inheritDoc}
     *
     * @return $message
     */
    @Override
    public final String getMessage() {
        return message;
    }

    /**
     * <p>
     * Check for equality (the same message).
     * </p>
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (this == o) {
            result = true;
        } else {
            // Uses getClass rather than instanceof, so a subclass instance never equals a
            // NotNullConstraint, even with the same message.
            if ((o == null) || (getClass() != o.getClass())) {
                result = false;
            } else {
                NotNullConstraint that = (NotNullConstraint) o;
                if (message != null ? !message.equals(that.message)
                    : that.message != null) {
                    result = false;
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * <p>
     * Calculate hashcode (as message hashcode).
     * </p>
     */
    @Override
    public int hashCode() {
        // Matches equals: equal messages give equal hashes, and a null message hashes to 0.
        return message != null ? message.hashCode() : 0;
    }
}
// end class NotNullConstraint
