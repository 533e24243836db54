/*
 * Enumerates past periods for an operations filter. A picked position maps to the constant with
 * that ordinal, and getDateBounds yields a start and end Calendar reaching back from now. LAST_15
 * stands apart as the only countable choice, giving a count of 15 and no range.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;

import java.util.Calendar;

import ru.drasanor.mobilebanking.android.R;

public enum OperationPeriod implements Selectable {
    LAST_15, ARBITRARY, TODAY, THREE_DAYS, TEN_DAYS, MONTH, THREE_MONTH, YEAR;

    @Override
    public final Selectable fromIndex(final int idx) {
        return OperationPeriod.values()[idx];
    }

    @Override
    public final int getDefaultIndex() {
        // Returns 1, the ordinal of ARBITRARY, whichever constant it is called on.
        return ARBITRARY.ordinal();
    }

    @Override
    public final boolean supportsRange(final Selectable period) {
        return !LAST_15.equals(period);
    }

    @Override
    public final Calendar[] getDateBounds(final Selectable period) {

        Calendar fromDate = null;
        Calendar tillDate = null;

        final Calendar today = Calendar.getInstance();
        // tomorrow is never advanced, so each ranged case ends at the current moment.
        final Calendar tomorrow = Calendar.getInstance();

        switch ((OperationPeriod) period) {
            case ARBITRARY:
                fromDate = null;
                tillDate = null;
                break;

            case TODAY:
                fromDate = today;
                tillDate = tomorrow;
                break;

            case THREE_DAYS:
                // Goes back three days at the same time of day, so day 10 at 14:00 gives day 7 at
                // 14:00.
                today.add(Calendar.DAY_OF_YEAR, -3);
                fromDate = today;
                tillDate = tomorrow;
                break;

            case TEN_DAYS:
                today.add(Calendar.DAY_OF_YEAR, -10);
                fromDate = today;
                tillDate = tomorrow;
                break;

            case MONTH:
                // Calendar.add clamps the day, so a 31st goes back to the last day of a shorter
                // previous month.
                today.add(Calendar.MONTH, -1);
                fromDate = today;
                tillDate = tomorrow;
                break;

            case THREE_MONTH:
                today.add(Calendar.MONTH, -3);
                fromDate = today;
                tillDate = tomorrow;
                break;

            case YEAR:
                // Moves to the first day of the current year and keeps the time of day, so YEAR
                // means the year to date rather than the last twelve months.
                today.set(Calendar.DAY_OF_YEAR, 1);
                fromDate = today;
                tillDate = tomorrow;
                break;

            case LAST_15:
                throw new IllegalArgumentException("This selectable doesn't represent date range interval: " + period);
        }

        return new Calendar[]{
                fromDate,
                tillDate
        };
    }

    @Override
    public final int getCount(final Selectable period) {
        if (supportsRange(period)) {
            // Every constant except LAST_15 supports a range and is rejected here, so only LAST_15
            // reaches the switch.
            throw new IllegalArgumentException("This selectable doesn't represent countable: " + period);
        }

        switch ((OperationPeriod) period) {
            case LAST_15:
                return 15;
        }

        throw new IllegalArgumentException("There are no countable for selectable: " + period);
    }

    @Override
    public final String[] getPeriodNames(final Context context) {
        return context.getResources().getStringArray(R.array.operations_periods);
    }

}
