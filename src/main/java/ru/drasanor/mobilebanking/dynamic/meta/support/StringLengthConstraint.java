package ru.drasanor.mobilebanking.dynamic.meta.support;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.dynamic.meta.Constraint;

/**
 * <p>
 * String length constraint.
 * </p>
 */
public class StringLengthConstraint extends Constraint implements
    ReflectMe {

    /**
     * The default constructor leaves both bounds at 0.
     */
    private int min;
    private int max;
    private String message;

    /**
     * Default constructor.
     */
    public StringLengthConstraint() {
        super();
    }

    /**
     * Constructor for manual creation.
     * 
     * @param min
     *            Minimum length.
     * @param max
     *            Maximum length.
     * @param message
     *            Hint message.
     */
    public StringLengthConstraint(int min, int max, String message) {
        super();
        this.min = min;
        this.max = max;
        this.message = message;
    }


    /**
     * Get min value.
     * 
     * @return $min
     */
    public final int getMin() {
        return min;
    }

    /**
     * Get max value.
     * 
     * @return $max
     */
    public final int getMax() {
        return max;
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
     * Compare for equality.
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
                StringLengthConstraint that = (StringLengthConstraint) o;
                // Bounds are ints, so they are compared by value, and then the message is
                // compared.
                if (max != that.max) {
                    result = false;
                } else if (min != that.min) {
                    result = false;
                } else if (message != null ? !message.equals(that.message)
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
     * Calculate hashcode for instance.
     * </p>
     */
    @Override
    public int hashCode() {
        int result;
        // int overflow wraps. For min 5, max Integer.MAX_VALUE and a null message: 5 * 31 +
        // 2147483647 wraps to -2147483494, and times 31 that gives -2147478874.
        result = min;
        result = 31 * result + max;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }
}
// end class StringLengthConstraint
