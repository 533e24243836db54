/*
 * Demo screen for RangeSelector: the selector starts on the last-15 period and reports toggles
 * through a toast listener. The options menu has four items whose listeners switch it to today,
 * ten days, a month or a fixed arbitrary range, reaching it through the package-visible
 * rangeSelector field.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import ru.drasanor.mobilebanking.android.ui.support.view.OperationPeriod;
import ru.drasanor.mobilebanking.android.ui.support.view.RangeSelector;

public class TestRangeSelector extends Activity
{
    /**
     * Package-visible so the menu listeners can call it; it stays null until onCreate runs.
     */
    RangeSelector rangeSelector;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        rangeSelector = new RangeSelector(this);
        setContentView(rangeSelector);
        rangeSelector.setSelectable( OperationPeriod.LAST_15 );

        rangeSelector.setRangeSelectorListener( new DateRangeToastListener(this) );
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        MenuItem todayItem = menu.add("set Today");
        todayItem.setOnMenuItemClickListener( new TodayMenuItemListener(this) );

        MenuItem tenDaysItem = menu.add("set 10 days");
        tenDaysItem.setOnMenuItemClickListener( new TenDaysMenuItemListener(this) );

        MenuItem monthItem = menu.add("set Month");
        monthItem.setOnMenuItemClickListener( new MonthMenuItemListener(this) );

        MenuItem arbitraryRangeItem = menu.add("set Arbitrary");
        arbitraryRangeItem.setOnMenuItemClickListener( new ArbitraryRangeMenuItemListener(this) );

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu( Menu menu )
    {
        // Always returns true, so the menu is shown each time without changes.
        return true;
    }
}
