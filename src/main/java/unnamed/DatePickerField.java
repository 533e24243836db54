/*
 * Exposes a DatePicker as a Date field: set hands the date straight to the picker, and get returns
 * the picker's current date.
 */
package unnamed;

import android.content.Context;

import java.util.Date;

import ru.drasanor.mobilebanking.android.ui.support.view.DatePicker;

public class DatePickerField extends BaseViewField {
    private DatePicker datePicker;

    public DatePickerField(DatePicker datepicker) {
        super(java.util.Date.class, datepicker);
        datePicker = datepicker;
    }

    /**
     * Builds a new DatePicker from the context, for fields that are created without an existing
     * view.
     */
    public DatePickerField(Context context) {
        this(new DatePicker(context));
    }

    @Override
    public final void set(Object obj) {
        Date date = (Date) obj;
        datePicker.setDate(date);
    }

    @Override
    public final Object get() {
        return datePicker.getDate();
    }
}
