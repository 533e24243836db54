/*
 * Lookup table from fully qualified account type names to drawable resource ids, filled once in
 * the constructor; a type not listed here gives null from get.
 */
package unnamed;

import java.util.HashMap;

import ru.drasanor.mobilebanking.android.R;

final class AccountIconMap extends HashMap{
    AccountIconMap(){
        // Settlement and master accounts share the same icon.
        put("ru.drasanor.minerva.SettlementAccount", R.drawable.accounts_icon);
        put("ru.drasanor.minerva.MasterAccount", R.drawable.accounts_icon);
        put("ru.drasanor.minerva.InvestmentAccount", R.drawable.investments_icon);
        put("ru.drasanor.minerva.MetalAccount", R.drawable.deposites_save);
        put("ru.drasanor.minerva.DepositContract", R.drawable.product_list_savings);
        put("ru.drasanor.minerva.LoanContract", R.drawable.credits_icon);
    }
}
