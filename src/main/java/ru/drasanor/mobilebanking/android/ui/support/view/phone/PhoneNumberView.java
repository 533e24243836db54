/*
 * Compound phone field: a fixed prefix label, an edit box for the digits and a button that loads
 * contacts. A click starts LoadContactsTask, which reads phoneBook and then calls
 * showPhoneChooser; the contact picked in PhoneChooserDialog comes back through setValue.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.phone;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ru.drasanor.mobilebanking.android.R;

import unnamed.Instantiator;
import unnamed.InjectView;
import unnamed.OnClick;
import unnamed.ViewInjector;

public class PhoneNumberView extends LinearLayout {
    @InjectView(id = R.id.chooseContactButton)
    private ImageButton chooseContactButton;

    @InjectView(id = R.id.numberEditText)
    private EditText numberEditText;

    @InjectView(id = R.id.prefixTextView)
    private TextView prefixTextView;

    /**
     * Package-private so that LoadContactsTask can read it; it is set once in the constructor.
     */
    PhoneBook phoneBook;

    public PhoneNumberView(Context context) {
        this(context, null);
    }

    public PhoneNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.phone_number_view, this);
        ViewInjector.inject(this);

        setPhonePrefix("+7");
        // API level 5 or higher selects the ContactsContract phone book, and lower levels get the
        // legacy Contacts one.
        boolean isEclairOrLater = Build.VERSION.SDK_INT > 4;
        // the Eclair implementation is loaded by name so that older platforms never touch its class
        String clazz = isEclairOrLater ? "ru.drasanor.mobilebanking.android.ui.support.view.phone.EclairPhoneBook"
                : LegacyPhoneBook.class.getName();
        phoneBook = (PhoneBook) Instantiator.instantiateByName(clazz);
    }


    public void setValue(String number) {
        if (number != null) {
            // Non-digits are removed and only the last ten digits kept; for example '12-3456
            // 789012' gives 123456789012, which is trimmed to 3456789012.
            number = number.replaceAll("[^\\d]", "");
            if (number.length() > 10) {
                number = number.substring(number.length() - 10);
            }
        }
        numberEditText.setText(number);
        // The cursor goes to the end of the text, or to 0 when the number is null.
        numberEditText.setSelection(number == null ? 0 : number.length());
    }

    public final String getNumber() {
        return numberEditText.getText().toString();
    }

    public void setPhonePrefix(String prefix) {
        prefixTextView.setText(prefix);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabled and focusable states are copied to the edit box and the button, because child
        // views do not follow the parent's state by themselves.
        super.setEnabled(enabled);
        numberEditText.setEnabled(enabled);
        chooseContactButton.setEnabled(enabled);
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        numberEditText.setFocusable(focusable);
        chooseContactButton.setFocusable(focusable);
    }

    @OnClick(id = R.id.chooseContactButton)
    private void onChooseContactButtonClick(View view) {
        LoadContactsTask task = new LoadContactsTask(this, getContext());
        task.execute();
    }

    public final void showPhoneChooser(List phones) {
        PhoneChooserDialog dialog = new PhoneChooserDialog(this, getContext(), phones);
        dialog.show();
    }
}
