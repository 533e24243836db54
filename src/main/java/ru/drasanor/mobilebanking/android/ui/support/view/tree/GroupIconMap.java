/*
 * Maps portfolio group ids to top-level header icons. PortfolioNodeViewBuilder uses the 'default'
 * entry for any id not listed, so that key must stay.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.tree;

import java.util.HashMap;

import ru.drasanor.mobilebanking.android.R;

final class GroupIconMap extends HashMap {
    GroupIconMap() {
        put("AccountsAndCards", Integer.valueOf(R.drawable.account_and_cards));
        put("InvestmentsAndSavings", Integer.valueOf(R.drawable.investmnts));
        put("Credits", Integer.valueOf(R.drawable.credits));
        put("default", Integer.valueOf(R.drawable.portfolio_default));
    }
}
