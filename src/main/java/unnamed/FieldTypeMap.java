/*
 * Table that ViewFieldFactory.createField uses to pick a view class from a value type, a read-only
 * flag and an optional pseudotype. Keys are CompositeKey triples, and values are view classes that
 * the factory builds with a Context. Each chosen view class also needs its own entry in
 * ViewFieldMap before it can be wrapped.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Date;
import java.util.HashMap;

import ru.drasanor.mobilebanking.android.ui.support.view.DatePicker;
import ru.drasanor.mobilebanking.android.ui.support.view.DoubleEditText;
import ru.drasanor.mobilebanking.android.ui.support.view.HtmlTextView;
import ru.drasanor.mobilebanking.android.ui.support.view.IntegerEditText;
import ru.drasanor.mobilebanking.android.ui.support.view.phone.PhoneNumberView;

final class FieldTypeMap
        extends HashMap {
    FieldTypeMap() {
        // Only plain strings differ by mode: read-only gives TextView and editable gives EditText.
        // Every other pair below maps both modes to the same view.
        put(new CompositeKey(String.class, true, null), TextView.class);
        put(new CompositeKey(String.class, false, null), EditText.class);
        put(new CompositeKey(Integer.class, true, null), IntegerEditText.class);
        put(new CompositeKey(Integer.class, false, null), IntegerEditText.class);
        put(new CompositeKey(Boolean.class, true, null), CheckBox.class);
        put(new CompositeKey(Boolean.class, false, null), CheckBox.class);
        put(new CompositeKey(Date.class, true, null), DatePicker.class);
        put(new CompositeKey(Date.class, false, null), DatePicker.class);
        put(new CompositeKey(Double.class, true, null), DoubleEditText.class);
        put(new CompositeKey(Double.class, false, null), DoubleEditText.class);
        // Pseudotypes refine String only. A combination missing here, such as Integer with
        // "phone", finds no entry, and createField passes a null class to its null check.
        put(new CompositeKey(String.class, true, "phone"), PhoneNumberView.class);
        put(new CompositeKey(String.class, false, "phone"), PhoneNumberView.class);
        put(new CompositeKey(String.class, true, "numeric"), IntegerEditText.class);
        put(new CompositeKey(String.class, false, "numeric"), IntegerEditText.class);
        put(new CompositeKey(String.class, true, "html"), HtmlTextView.class);
        put(new CompositeKey(String.class, false, "html"), HtmlTextView.class);
    }
}
