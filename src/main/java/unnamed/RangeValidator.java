/*
 * Range check on numbers. Each value is turned into a double, then compared with each bound that
 * is set and not ignored. A value that can't become a number fails.
 */
package unnamed;

import ru.drasanor.mobilebanking.dynamic.meta.support.BoundaryType;

/**
 * Fails when the value, a number or numeric text, is outside the bounds. A bound is a number in text;
 * a null boundary type means INCLUSIVE, and a null bound or IGNORE leaves that side open.
 */
public final class RangeValidator extends FieldValidator {

    /**
     * The bounds are kept as text and parsed again on every check.
     */
    private String min;
    private String max;
    private BoundaryType minType;
    private BoundaryType maxType;

    public RangeValidator(String min, String max, BoundaryType minType, BoundaryType maxType, String message) {
        super(message);
        this.min = min;
        this.max = max;
        this.minType = minType;
        this.maxType = maxType;
    }

    @Override
    protected boolean isValid(Object value) {
        double number;
        try {
            // Numbers convert through doubleValue and anything else through its trimmed text; a
            // null value becomes "null", which doesn't parse and so fails.
            number = value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return false;
        }
        if (min != null && !BoundaryType.IGNORE.equals(minType)) {
            double bound = Double.parseDouble(min);
            // With min "10", INCLUSIVE (or null) lets 10 pass and fails 9.99, while EXCLUSIVE also
            // fails 10.
            if (BoundaryType.EXCLUSIVE.equals(minType) ? number <= bound : number < bound) {
                return false;
            }
        }
        if (max != null && !BoundaryType.IGNORE.equals(maxType)) {
            double bound = Double.parseDouble(max);
            // With max "100", EXCLUSIVE fails 100 and lets 99.5 pass, while INCLUSIVE lets 100
            // pass.
            if (BoundaryType.EXCLUSIVE.equals(maxType) ? number >= bound : number > bound) {
                return false;
            }
        }
        return true;
    }
}
