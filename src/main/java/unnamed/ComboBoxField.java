/*
 * Adapts a ComboBox to a field whose type follows the box's state. While the box is editable and
 * has text, get returns that text and getType reports String. Otherwise get returns the selected
 * value id and getType reports the type given at construction.
 */
package unnamed;

import ru.drasanor.mobilebanking.android.ui.support.view.ComboBox;

public final class ComboBoxField extends BaseViewField {
    private ComboBox comboBox;

    public ComboBoxField(ComboBox combobox, Class type) {
        super(type, combobox);
        comboBox = combobox;
    }

    @Override
    public final void set(Object obj) {
        comboBox.setIdValue(obj);
    }

    @Override
    public final Object get() {
        Object obj;
        if (hasIdValue())
            obj = comboBox.getText();
        else
            obj = comboBox.getValueId();
        return obj;
    }

    @Override
    public final Class getType() {
        Class type;
        if (hasIdValue())
            type = String.class;
        else
            type = super.getType();
        return type;
    }

    /**
     * Both get and getType call this check, so they agree only if the box's state does not change
     * between the two calls.
     */
    private boolean hasIdValue() {
        boolean flag;
        if (!comboBox.isEditable() || comboBox.getText() == null)
            flag = false;
        else
            flag = true;
        return flag;
    }
}
