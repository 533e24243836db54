/*
 * Wraps a DescriptionTextView as a String field. set writes through the view's setValue and get
 * reads through its separate getDescriptionText. The Context constructor creates the view itself.
 */
package unnamed;

import android.content.Context;

import ru.drasanor.mobilebanking.android.ui.support.view.DescriptionTextView;

public class DescriptionField extends BaseViewField {

    private DescriptionTextView descriptionView;

    public DescriptionField(DescriptionTextView view) {
        super(String.class, view);
        descriptionView = view;
    }

    public DescriptionField(Context context) {
        this(new DescriptionTextView(context));
    }


    @Override
    public final void set(Object obj) {
        String s = (String) obj;
        descriptionView.setValue(s);
    }

    @Override
    public final Object get() {
        return descriptionView.getDescriptionText();
    }
}
