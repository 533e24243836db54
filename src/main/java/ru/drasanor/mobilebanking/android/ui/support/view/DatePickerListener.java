/*
 * Receives the year, month and day picked in a DatePickerDialog, builds a date with the picker's
 * createDate and sets it on the picker.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.app.DatePickerDialog;

final class DatePickerListener implements android.app.DatePickerDialog.OnDateSetListener
{
    DatePickerListener(DatePicker datepicker)
    {
        super();
        picker = datepicker;
    }

    @Override
    public final void onDateSet(android.widget.DatePicker datepicker, int i, int j, int k)
    {
        picker.setDate(picker.createDate(i, j, k));
    }

    private DatePicker picker;
}
