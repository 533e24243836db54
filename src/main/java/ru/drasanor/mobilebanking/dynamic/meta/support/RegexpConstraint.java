/*
 * Constraint holding a regular expression as pattern text, plus a message. It stores the pattern
 * as a string and does no matching itself. Only the implicit default constructor exists, and
 * equality and hashing use both fields and the exact class.
 */
package ru.drasanor.mobilebanking.dynamic.meta.support;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.dynamic.meta.Constraint;

/**
 * <p>
 * Regular expression constraint.
 * </p>
 */
public class RegexpConstraint extends Constraint implements ReflectMe {

    private String pattern;
    private String message;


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
     * Get source (origin) pattern.
     *
     * @return $pattern
     */
    public final String getPattern() {
        return this.pattern;
    }

    /**
     * <p>
     * Check for equality.
     * </p>
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (this == o) {
            result = true;
        } else {
            if ((o == null) || (getClass() != o.getClass())) {
                result = false;
            } else {
                // Messages are compared before patterns, and in each field null equals only null.
                RegexpConstraint that = (RegexpConstraint) o;
                if (message != null ? !message.equals(that.message)
                    : that.message != null) {
                    result = false;
                } else if (pattern != null ? !pattern.equals(that.pattern)
                    : that.pattern != null) {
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
     * Calculate hashcode.
     * </p>
     */
    @Override
    public int hashCode() {
        int result;
        // Starts from the pattern hash and folds in the message with factor 31. For example,
        // pattern "a" (hash 97) with a null message gives 31*97+0 = 3007.
        result = (pattern != null ? pattern.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

}
// end class RegexpConstraint
