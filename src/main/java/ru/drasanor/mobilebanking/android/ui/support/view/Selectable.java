package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;

import java.util.Calendar;

/**
 * Implementations cast the period argument to their own enum, so passing another Selectable throws
 * ClassCastException. Callers check supportsRange before getDateBounds and use getCount only when
 * it is false.
 */
public interface Selectable {

    /**
     * Retrieves the order of predefined period set to select by default.
     *
     * @return default period
     */
    int getDefaultIndex();

    /**
     * Gets the actual period from index.
     *
     * @param idx index in selectable
     * @return the actual period
     */
    Selectable fromIndex(final int idx);

    /**
     * Checks if this period supports date range choice
     *
     * @return <code>true</code> if supports, <code>false</code> otherwise
     */
    boolean supportsRange(final Selectable period);

    /**
     * Retrieves predefined period names to select from.
     *
     * @return period names
     */
    String[] getPeriodNames(final Context context);

    /**
     * Gets named date range bounds.
     *
     * @return start date, unconstrained if <code>null</code>,
     * and end date, unconstrained if <code>null</code>
     */
    Calendar[] getDateBounds(final Selectable period);

    /**
     * Gets the count of predefined request objects.
     *
     * @param period the period
     * @return the count of predefined request objects
     */
    int getCount(final Selectable period);

}
