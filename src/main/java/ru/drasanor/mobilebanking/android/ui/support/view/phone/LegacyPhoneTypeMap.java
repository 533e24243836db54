/*
 * Maps the legacy phone type codes 1 to 7 to label string resources for LegacyContactRowMapper;
 * code 0, a custom label, is handled in the mapper instead.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.phone;

import java.util.HashMap;

import ru.drasanor.mobilebanking.android.R;

final class LegacyPhoneTypeMap extends HashMap {
    LegacyPhoneTypeMap() {
        put(1, R.string.phone_view_phone_type_home);
        put(2, R.string.phone_view_phone_type_mobile);
        put(3, R.string.phone_view_phone_type_work);
        put(6, R.string.phone_view_phone_type_pager);
        put(5, R.string.phone_view_phone_type_fax_home);
        put(4, R.string.phone_view_phone_type_fax_work);
        put(7, R.string.phone_view_phone_type_other);
    }
}
