/*
 * Menu handler that switches the activity's range selector to the ten-day period when its item is
 * tapped.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.view.MenuItem;

import ru.drasanor.mobilebanking.android.ui.support.view.OperationPeriod;

final class TenDaysMenuItemListener implements MenuItem.OnMenuItemClickListener
{
    private TestRangeSelector selector;

    TenDaysMenuItemListener( TestRangeSelector selector )
    {
        this.selector = selector;
    }

    @Override
    public final boolean onMenuItemClick( MenuItem item )
    {
        selector.rangeSelector.setSelectable( OperationPeriod.TEN_DAYS );
        // False lets the default menu-item handling continue after this listener.
        return false;
    }
}
