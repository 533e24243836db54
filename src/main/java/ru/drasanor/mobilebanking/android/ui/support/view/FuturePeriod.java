/*
 * Enumerates forward-looking periods for a period picker. The position of a picked name maps
 * directly to the constant with that ordinal, and getDateBounds turns the constant into a start
 * and end Calendar running from now into the future. Every constant supports a range and none is
 * countable, so getCount always throws.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;

import java.util.Calendar;

import ru.drasanor.mobilebanking.android.R;

public enum FuturePeriod implements Selectable {
    THREE_MONTH, SIX_MONTH, YEAR, ARBITRARY;

    @Override
    public final int getDefaultIndex() {
        // Returns 3, the ordinal of ARBITRARY, whichever constant it is called on.
        return ARBITRARY.ordinal();
    }

    @Override
    public final Selectable fromIndex(final int idx) {
        // Indexes the enum directly, so the future_periods string array must list its names in
        // enum order; an index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return FuturePeriod.values()[idx];
    }

    @Override
    public final String[] getPeriodNames(final Context context) {
        return context.getResources().getStringArray(R.array.future_periods);
    }

    @Override
    public final boolean supportsRange(final Selectable period) {
        return true;
    }

    @Override
    public final Calendar[] getDateBounds(final Selectable period) {

        final Calendar fromDate;
        final Calendar tillDate;

        // A Selectable of any other type fails this cast with ClassCastException.
        switch ((FuturePeriod) period) {
            case ARBITRARY:
                fromDate = null;
                tillDate = null;

                break;

            case THREE_MONTH: {
                final Calendar temp = Calendar.getInstance();
                // Calendar.add clamps the day, so a 30th or 31st plus three months can land on a
                // shorter month's last day; both bounds keep the current time of day.
                temp.add(Calendar.MONTH, 3);

                fromDate = Calendar.getInstance();
                tillDate = temp;
                break;
            }

            case SIX_MONTH: {
                final Calendar temp = Calendar.getInstance();
                temp.add(Calendar.MONTH, 6);

                fromDate = Calendar.getInstance();
                tillDate = temp;
                break;
            }

            case YEAR: {
                final Calendar temp = Calendar.getInstance();
                temp.add(Calendar.YEAR, 1);

                fromDate = Calendar.getInstance();
                tillDate = temp;
                break;
            }

            default:
                fromDate = Calendar.getInstance();
                tillDate = Calendar.getInstance();
                break;
        }

        return new Calendar[]{
                fromDate,
                tillDate
        };
    }

    @Override
    public final int getCount(final Selectable period) {
        throw new IllegalArgumentException("This selectable doesn't represent countable: " + period);
    }

}
