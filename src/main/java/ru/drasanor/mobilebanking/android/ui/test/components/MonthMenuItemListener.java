/*
 * Menu handler that switches the activity's range selector to the month period when its item is
 * tapped.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.view.MenuItem;

import ru.drasanor.mobilebanking.android.ui.support.view.OperationPeriod;

final class MonthMenuItemListener implements MenuItem.OnMenuItemClickListener
{
    private TestRangeSelector selector;

    MonthMenuItemListener( TestRangeSelector selector )
    {
        this.selector = selector;
    }

    @Override
    public final boolean onMenuItemClick( MenuItem item )
    {
        selector.rangeSelector.setSelectable( OperationPeriod.MONTH );
        // False leaves the default menu-item handling free to continue after this listener.
        return false;
    }
}
