/*
 * Formats a deposit-for-close DynamicModel as a two-line summary: number and name, then the total
 * sum with its currency and the expected interest. The model's type is checked against the bound
 * type name before anything is read.
 */
package unnamed;

import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

final class DepositForCloseFormatter extends DynamicPropertyAccessor {

    private static final PercentConverter interestFormatter = new PercentConverter();

    private static final DecimalNumberConverter sumFormatter = new DecimalNumberConverter();

    @Override
    public final String format(final Object input) {
        // The cast means any input that is not a DynamicModel fails with ClassCastException before
        // the type check runs.
        return describeModel((DynamicModel) input);
    }

    @Override
    public final String describeModel(final DynamicModel model) {
        checkType(model);

        // Sum and interest are turned into text here by the shared static converters, the sum with
        // DecimalNumberConverter's no-argument setup. The other array entries are passed to
        // formatWithModel unchanged, in the order of the %s slots.
        return ModelUtils.formatWithModel(
                model,
                "№ %s,\n%s\nсумма %s %s, ставка %s",
                new Object[]{
                        "AccountNumber",
                        "Name",
                        sumFormatter.format(model.getDouble("AmountTotal.Sum")), "AmountTotal.Currency.id",
                        interestFormatter.format(model.getDouble("ExpectedInterest"))
                }
        );
    }
}
