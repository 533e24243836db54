/*
 * Handles a date picked for one end of a RangeSelector's range. The picked day is written into the
 * given Calendar, which the listener changes in place, and compared with the current bound. The
 * range is then reset with that Calendar as the start or the end, depending on isStart.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    private RangeSelector selector;
    private Calendar calendar;
    private boolean isStart;

    public DateSetListener(RangeSelector selector, Calendar calendar, boolean isStart) {
        this.selector = selector;
        this.calendar = calendar;
        this.isStart = isStart;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // applyPeriodSelection runs only when the day actually changed; picking the same day skips
        // it but still resets the range below.
        if (selector.isDifferentDay(isStart ? selector.fromDate : selector.tillDate, calendar)) {
            selector.applyPeriodSelection();
        }
        // set new range
        selector.setRange(isStart ? calendar : selector.fromDate, isStart ? selector.tillDate : calendar);
    }

}
