/*
 * Maps a view's exact class to the field class that wraps it. ViewFieldFactory.wrapView looks up
 * view.getClass() and builds the field through a constructor taking exactly that class. A subclass
 * of a listed view that is not listed itself gets a null field class, which the factory passes to
 * its null check.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import ru.drasanor.mobilebanking.android.ui.renderer.AmountView;
import ru.drasanor.mobilebanking.android.ui.renderer.MultiAmountsView;
import ru.drasanor.mobilebanking.android.ui.renderer.RequisitesView;
import ru.drasanor.mobilebanking.android.ui.support.view.DatePicker;
import ru.drasanor.mobilebanking.android.ui.support.view.DescriptionTextView;
import ru.drasanor.mobilebanking.android.ui.support.view.DoubleEditText;
import ru.drasanor.mobilebanking.android.ui.support.view.HidableTextView;
import ru.drasanor.mobilebanking.android.ui.support.view.HtmlTextView;
import ru.drasanor.mobilebanking.android.ui.support.view.IntegerEditText;
import ru.drasanor.mobilebanking.android.ui.support.view.phone.PhoneNumberView;

final class ViewFieldMap extends HashMap {
    ViewFieldMap() {
        // All five text-like views share TextField, which has a matching constructor for each of
        // them.
        put(EditText.class, TextField.class);
        put(TextView.class, TextField.class);
        put(HidableTextView.class, TextField.class);
        put(IntegerEditText.class, TextField.class);
        put(DoubleEditText.class, TextField.class);
        put(CheckBox.class, CheckBoxField.class);
        // ImageView maps to ImageField, which can be written but not read.
        put(ImageView.class, ImageField.class);
        put(HtmlTextView.class, HtmlField.class);
        put(DatePicker.class, DatePickerField.class);
        put(AmountView.class, AmountField.class);
        put(MultiAmountsView.class, MultiAmountField.class);
        put(RequisitesView.class, RequisitesField.class);
        put(DescriptionTextView.class, DescriptionField.class);
        put(PhoneNumberView.class, PhoneField.class);
        put(HtmlTextView.class, HtmlField.class);
    }
}
