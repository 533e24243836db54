/*
 * Formats deposit offers as a type header followed by interest, period range, sum range and
 * currency. Unlike the other deposit formatters, it also supplies a description taken from the
 * model's Description property.
 */
package unnamed;

import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

final class DepositOfferFormatter extends DynamicPropertyAccessor {

    /**
     * This reads Description directly without calling checkType, so a DynamicModel of any type is
     * accepted here.
     */
    @Override
    public final String describe(final Object input) {
        return ((DynamicModel) input).getString("Description");
    }

    @Override
    public final String format(final Object input) {
        return describeModel((DynamicModel) input);
    }

    @Override
    public final String describeModel(final DynamicModel model) {
        checkType(model);

        return ModelUtils.formatWithModel(
                model,
                "%s:\n%s%%/%s/%s %s",
                "Type",
                "Interest",
                "PeriodRange",
                "SumRange", "Currency.id"
        );
    }

    /**
     * Gives the same value as describe; it backs the base class's describe path, which this class
     * replaces.
     */
    @Override
    public final String extractDescription(final DynamicModel model) {
        return model.getString("Description");
    }
}
