/*
 * Maps a meta property's constraint to the matching FieldValidator, using an instanceof chain over
 * the four supported kinds. Each branch passes the constraint's own message along, with its
 * pattern, its length bounds or its range bounds and boundary types. The result is returned only
 * as a Validator, so callers see only validate.
 */
package unnamed;

import ru.drasanor.mobilebanking.dynamic.meta.Constraint;
import ru.drasanor.mobilebanking.dynamic.meta.support.NotNullConstraint;
import ru.drasanor.mobilebanking.dynamic.meta.support.RangeCheckConstraint;
import ru.drasanor.mobilebanking.dynamic.meta.support.RegexpConstraint;
import ru.drasanor.mobilebanking.dynamic.meta.support.StringLengthConstraint;

/**
 * Creates the field validator that checks a meta property constraint.
 */
public final class ValidatorFactory {

    private ValidatorFactory() {
    }

    /**
     * Any constraint kind other than the four known ones throws IllegalArgumentException.
     *
     * @param constraint constraint of a meta property
     * @return validator with the constraint's message
     */
    public static Validator createValidator(Constraint constraint) {
        if (constraint instanceof NotNullConstraint) {
            // Only the message is carried; the empty check itself comes from NotNullValidator.
            return new NotNullValidator(constraint.getMessage());
        }
        if (constraint instanceof RegexpConstraint) {
            RegexpConstraint regexp = (RegexpConstraint) constraint;
            // The pattern is passed as-is and applied to the whole text of the value.
            return new RegexpValidator(regexp.getPattern(), regexp.getMessage());
        }
        if (constraint instanceof StringLengthConstraint) {
            StringLengthConstraint length = (StringLengthConstraint) constraint;
            // Both length bounds pass through unchanged, and both are inclusive.
            return new StringLengthValidator(length.getMin(), length.getMax(), length.getMessage());
        }
        if (constraint instanceof RangeCheckConstraint) {
            RangeCheckConstraint range = (RangeCheckConstraint) constraint;
            // Bounds stay text and boundary types stay as given, so a null type reaches
            // RangeValidator and is treated there as inclusive.
            return new RangeValidator(range.getMin(), range.getMax(), range.getMinType(), range.getMaxType(),
                    range.getMessage());
        }
        // A null constraint also ends here, since instanceof is false for null, and the message
        // then reads "Unsupported constraint: null".
        throw new IllegalArgumentException("Unsupported constraint: " + constraint);
    }
}
