/*
 * Demo screen that builds a DatePicker in code and preloads it with one fixed day before showing
 * it.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.app.Activity;
import android.os.Bundle;

import java.util.Calendar;

import ru.drasanor.mobilebanking.android.ui.support.view.DatePicker;

public class TestDatePicker extends Activity
{
    private DatePicker datePicker;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        datePicker = new DatePicker(this);

        Calendar calendar = Calendar.getInstance();

        // Only year, month and day are set, so the time of day stays as it was when the screen
        // opened.
        calendar.set( Calendar.YEAR, 2012 );
        calendar.set( Calendar.MONTH, Calendar.DECEMBER );
        calendar.set( Calendar.DATE, 21 );
        datePicker.setDate( calendar.getTime() );

        setContentView(datePicker);
    }
}
