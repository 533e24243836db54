/*
 * Toggle listener set on the range selector that reports each state change as a short toast.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.widget.Toast;

import ru.drasanor.mobilebanking.android.ui.support.view.ToggleListener;

class DateRangeToastListener implements ToggleListener
{
    final TestRangeSelector selector;

    DateRangeToastListener( TestRangeSelector activity )
    {
        selector = activity;
    }

    @Override
    public void setActive( boolean isDateRange )
    {
        // For example, true produces the text "isDateRange=true".
        final String format = String.format("isDateRange=%s", isDateRange);
        Toast.makeText( selector, format, Toast.LENGTH_SHORT ).show();
    }
}
