/*
 * Formats a deposit-for-writing-off DynamicModel as number, name, total sum and the maximum
 * write-off amount, both amounts followed by the same currency id path. The model's type is
 * checked before formatting.
 */
package unnamed;

import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

final class DepositForWritingOffFormatter extends DynamicPropertyAccessor {

    private static final DecimalNumberConverter sumFormatter = new DecimalNumberConverter();

    private static final DecimalNumberConverter maxWriteOffFormatter = new DecimalNumberConverter("###,###.##");

    @Override
    public final String format(final Object input) {
        // A non-DynamicModel input fails at this cast with ClassCastException.
        return describeModel((DynamicModel) input);
    }

    @Override
    public final String describeModel(final DynamicModel model) {
        checkType(model);

        // The maximum write-off amount uses the "###,###.##" pattern, and the total sum uses the
        // converter's default setup. Remaining entries fill the %s slots in order.
        return ModelUtils.formatWithModel(
                model,
                "№ %s,\n%s\nсумма %s %s, макс. сумма списания: %s %s",
                "AccountNumber",
                "Name",
                sumFormatter.format(model.getDouble("AmountTotal.Sum")), "AmountTotal.Currency.id",
                maxWriteOffFormatter.format(model.getDouble("MaxWriteOffAmount")), "AmountTotal.Currency.id"
        );
    }
}
