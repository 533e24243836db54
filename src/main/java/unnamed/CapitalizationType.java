/*
 * Each constant carries the string resource id of its display label; CapitalizationTypeConverter
 * picks a constant by upper-cased name and reads that id.
 */
package unnamed;

import ru.drasanor.mobilebanking.android.R;

/**
 * Capitalization type.
 */
enum CapitalizationType {
    DISABLED(R.string.capitalization_type_disabled),
    TO_DEPOSIT(R.string.capitalization_type_to_deposit),
    TO_CURRENT(R.string.capitalization_type_to_current);

    private int stringResId;

    CapitalizationType(int stringResId) {
        this.stringResId = stringResId;
    }

    public int getStringResId() {
        return stringResId;
    }
}
