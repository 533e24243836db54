package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

public class CheckBoxField extends BaseViewField {
    private CheckBox checkBox;

    public CheckBoxField(CheckBox checkbox) {
        super(java.lang.Boolean.class, checkbox);
        checkBox = checkbox;
    }

    public CheckBoxField(Context context) {
        this(new CheckBox(context));
        // Only a new box wraps its content: a box already in a layout keeps the params its parent
        // needs.
        checkBox.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public final void set(Object obj) {
        Boolean value = (Boolean) obj;
        // Null is shown as unchecked.
        boolean flag = ((Boolean) DatabaseConfig.firstNonNull(value, Boolean.valueOf(false))).booleanValue();
        checkBox.setChecked(flag);
    }

    /**
     * Never null, so isEmpty is always false for a checkbox.
     */
    @Override
    public final Object get() {
        return Boolean.valueOf(checkBox.isChecked());
    }
}
