/*
 * Binds a TextView or any of its listed subclasses to a String value: set writes the text, and get
 * reads it back as a String.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.welrotec.mcdn.transport.messaging.IdGenerator;

import ru.drasanor.mobilebanking.android.ui.support.view.DoubleEditText;
import ru.drasanor.mobilebanking.android.ui.support.view.HidableTextView;
import ru.drasanor.mobilebanking.android.ui.support.view.IntegerEditText;

public class TextField extends BaseViewField {
    private TextView textView;

    /**
     * ViewFieldFactory looks up the constructor by the view's exact class, so each view mapped to
     * TextField needs its own overload.
     */
    public TextField(TextView textview) {
        super(java.lang.String.class, textview);
        textView = textview;
    }

    @Override
    public final void set(Object obj) {
        String s = (String) obj;
        textView.setText(s);
    }

    @Override
    public final Object get() {
        return getText();
    }

    /**
     * EditText, IntegerEditText and DoubleEditText are forced to a single line; TextView and
     * HidableTextView keep their line settings.
     */
    public TextField(EditText edittext) {
        this((TextView) edittext);
        edittext.setSingleLine();
    }

    public TextField(IntegerEditText integeredittext) {
        this((TextView) integeredittext);
        textView.setSingleLine();
    }

    public TextField(DoubleEditText doubleedittext) {
        this((TextView) doubleedittext);
        textView.setSingleLine();
    }

    public TextField(HidableTextView hidabletextview) {
        this((TextView) hidabletextview);
    }

    private String getText() {
        return textView.getText().toString();
    }

    /**
     * Emptiness is decided by IdGenerator.isBlank on the current text instead of by the inherited
     * null check.
     */
    @Override
    public final boolean isEmpty() {
        return IdGenerator.isBlank(getText());
    }
}
