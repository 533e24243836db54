/*
 * Maps upper-case card brand names to card drawable resource ids; lookups must upper-case the
 * brand first to match these keys.
 */
package unnamed;

import java.util.HashMap;

import ru.drasanor.mobilebanking.android.R;

/**
 * Map card brand types to drawable resources.
 */
final class CardBrandIconMap extends HashMap {

    CardBrandIconMap() {
        put("NONE", R.drawable.card_default_brand);
        put("VISA", R.drawable.card_visa);
        put("MASTERCARD", R.drawable.card_master_card);
        put("UNIONCARD", R.drawable.card_union);
        put("DINERSCLUB", R.drawable.card_dinersclub);
    }

}
