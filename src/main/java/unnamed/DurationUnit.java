/*
 * Names the duration units a duration model may carry, each tied to the string resource id of its
 * display label; DurationConverter picks one by upper-cased name, so constant names must match the
 * incoming Unit text.
 */
package unnamed;

import ru.drasanor.mobilebanking.android.R;

/**
 * Duration unit.
 */
enum DurationUnit {
    DAY(R.string.duration_unit_day),
    WEEK(R.string.duration_unit_week),
    TEN_DAYS(R.string.duration_unit_ten_days),
    MONTH(R.string.duration_unit_month),
    MONTH_PLUS_DAY(R.string.duration_unit_month_plus_day),
    QUARTER(R.string.duration_unit_quarter),
    HALF_OF_YEAR(R.string.duration_unit_half_of_year),
    YEAR(R.string.duration_unit_year);

    private int stringResId;

    DurationUnit(int stringResId) {
        this.stringResId = stringResId;
    }

    public int getStringResId() {
        return stringResId;
    }
}
