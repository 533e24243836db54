/*
 * Formats a deposit-for-replenish DynamicModel as number, name, total sum and the minimum
 * replenishment amount. The currency id path is passed twice, once for each amount. The model's
 * type is checked before formatting.
 */
package unnamed;

import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

final class DepositForReplenishFormatter extends DynamicPropertyAccessor {

    private static final DecimalNumberConverter sumFormatter = new DecimalNumberConverter();

    private static final DecimalNumberConverter minReplenishFormatter = new DecimalNumberConverter("###,###.##");

    @Override
    public final String format(final Object input) {
        // Casting here makes a non-DynamicModel input fail with ClassCastException instead of
        // reaching the type check.
        return describeModel((DynamicModel) input);
    }

    @Override
    public final String describeModel(final DynamicModel model) {
        checkType(model);

        // The total sum uses the default converter, while the minimum amount uses the explicit
        // "###,###.##" pattern. The other entries go to formatWithModel as varargs in slot order.
        return ModelUtils.formatWithModel(
                model,
                "№ %s,\n%s,\nсумма %s %s, мин. сумма пополнения: %s %s",
                "AccountNumber",
                "Name",
                sumFormatter.format(model.getDouble("AmountTotal.Sum")), "AmountTotal.Currency.id",
                minReplenishFormatter.format(model.getDouble("MinReplenishAmount")), "AmountTotal.Currency.id"
        );
    }
}
