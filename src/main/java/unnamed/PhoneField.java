/*
 * Wraps a PhoneNumberView as a String field: set passes the string to setValue, and get returns
 * getNumber.
 */
package unnamed;

import com.welrotec.mcdn.transport.messaging.IdGenerator;

import ru.drasanor.mobilebanking.android.ui.support.view.phone.PhoneNumberView;

public class PhoneField extends BaseViewField {

    private PhoneNumberView phoneView;

    public PhoneField(PhoneNumberView view) {
        super(String.class, view);
        phoneView = view;
    }

    @Override
    public final void set(Object obj) {
        String s = (String) obj;
        phoneView.setValue(s);
    }

    @Override
    public final Object get() {
        return phoneView.getNumber();
    }

    /**
     * Emptiness is judged by IdGenerator.isBlank on the number instead of by the inherited null
     * check.
     */
    @Override
    public final boolean isEmpty() {
        return IdGenerator.isBlank(phoneView.getNumber());
    }
}
