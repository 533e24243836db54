/*
 * Menu handler that pushes a fixed custom range into the activity's range selector, starting three
 * months and ending five months after the current moment.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.view.MenuItem;

import java.util.Calendar;

final class ArbitraryRangeMenuItemListener implements MenuItem.OnMenuItemClickListener
{
    private TestRangeSelector selector;

    ArbitraryRangeMenuItemListener( TestRangeSelector selector )
    {
        this.selector = selector;
    }

    @Override
    public final boolean onMenuItemClick( MenuItem item )
    {
        final Calendar from = Calendar.getInstance();
        from.add( Calendar.MONTH, 3 );

        final Calendar to = Calendar.getInstance();
        to.add( Calendar.MONTH, 5 );

        selector.rangeSelector.setArbitraryRange( from, to );
        // Returning false lets the normal menu-item handling run as well.
        return false;
    }
}
