/*
 * Maps simple type names to formatter instances for the four deposit model types. Keys go through
 * the same getSimpleName call as lookups. PropertyAccessors uses only the class of each entry,
 * instantiating a fresh accessor per request.
 */
package unnamed;

import java.util.HashMap;

import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;

final class FormatterRegistry extends HashMap {

    FormatterRegistry() {
        put(ModelUtils.getSimpleName("ru.drasanor.minerva.DepositForClose"), new DepositForCloseFormatter());
        put(ModelUtils.getSimpleName("ru.drasanor.minerva.DepositForReplenish"), new DepositForReplenishFormatter());
        put(ModelUtils.getSimpleName("ru.drasanor.minerva.DepositForWritingOff"), new DepositForWritingOffFormatter());
        put(ModelUtils.getSimpleName("ru.drasanor.minerva.DepositOffer"), new DepositOfferFormatter());
    }
}
