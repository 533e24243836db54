package ru.drasanor.mobilebanking.dynamic.meta.support;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.dynamic.meta.Constraint;

/**
 * <p>
 * Range check constraint.
 * </p>
 */
public class RangeCheckConstraint extends Constraint implements ReflectMe {

    /**
     * Bounds are kept as text. Neither constructor sets minType or maxType, which stay null.
     */
    private String min;
    private BoundaryType minType;

    private String max;
    private BoundaryType maxType;

    private String message;

    /**
     * Default constructor.
     */
    public RangeCheckConstraint() {
        super();
    }

    /**
     * Constructor for manual creation.
     * 
     * @param min
     *            Min value.
     * @param max
     *            Max value.
     * @param message
     *            Error/hint message.
     */
    public RangeCheckConstraint(String min, String max, String message) {
        // Boundary types are not taken here and remain null.
        super();
        this.min = min;
        this.max = max;
        this.message = message;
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
     * Get min boundary.
     * 
     * @return $min
     */
    public final String getMin() {
        return this.min;
    }

    /**
     * Get min boundary inclusion type.
     * 
     * @return $minType
     */
    public final BoundaryType getMinType() {
        return this.minType;
    }

    /**
     * Get max boundary.
     * 
     * @return $max
     */
    public final String getMax() {
        return this.max;
    }

    /**
     * Get max boundary inclusion type.
     * 
     * @return $maxType
     */
    public final BoundaryType getMaxType() {
        return this.maxType;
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
                RangeCheckConstraint that = (RangeCheckConstraint) o;
                // The first differing field among max, message and min gives false.
                if (max != null ? !max.equals(that.max)
                    : that.max != null) {
                    result = false;
                } else if (message != null ? !message.equals(that.message)
                    : that.message != null) {
                    result = false;
                } else if (min != null ? !min.equals(that.min)
                    : that.min != null) {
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
        // Fold of min, max and message. For example, min "1" (hash 49), max "9" (hash 57) and a
        // null message give 49 * 31 + 57 = 1576, then 1576 * 31 = 48856.
        result = (min != null ? min.hashCode() : 0);
        result = 31 * result + (max != null ? max.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }
}
// end class RangeCheckConstraint
