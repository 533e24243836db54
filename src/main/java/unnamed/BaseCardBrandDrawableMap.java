/*
 * Maps upper-case card brand names to drawable resource ids; callers must upper-case the brand
 * first, because HashMap keys are case-sensitive.
 */
package unnamed;

import java.util.HashMap;

import ru.drasanor.mobilebanking.android.R;

final class BaseCardBrandDrawableMap extends HashMap {

    BaseCardBrandDrawableMap() {
        put("NONE", R.drawable.base_card_default_brand);
        put("VISA", R.drawable.base_card_visa);
        put("MASTERCARD", R.drawable.base_card_master_card);
        put("UNIONCARD", R.drawable.base_card_union);
        put("DINERSCLUB", R.drawable.base_card_dinersclub);
    }
}
