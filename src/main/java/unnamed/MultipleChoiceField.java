/*
 * Binds a MultipleChoiceComboBox to an array value. set checks the array's items in the box and
 * remembers the array's element type. get rebuilds an array of that element type from the items
 * currently checked.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;

import ru.drasanor.mobilebanking.android.ui.support.view.MultipleChoiceComboBox;

public final class MultipleChoiceField extends BaseViewField {
    private MultipleChoiceComboBox choiceView;
    private Class componentType;

    public MultipleChoiceField(MultipleChoiceComboBox multiplechoicecombobox, Class type) {
        super(type, multiplechoicecombobox);
        choiceView = multiplechoicecombobox;
    }

    @Override
    public final void set(Object obj) {
        Object items[] = (Object[]) obj;
        List list = Arrays.asList(items);
        // A String[] argument stores String.class here, so a later get returns a String[], even an
        // empty one when nothing is checked.
        componentType = items.getClass().getComponentType();
        choiceView.setCheckedData(list);
    }

    @Override
    public final Object get() {
        List list = choiceView.getCheckedItems();
        Object obj;
        // пустой выбор возвращается массивом исходного типа элементов
        if (list.isEmpty())
            obj = (Object[]) Array.newInstance(componentType, 0);
        else
            obj = list.toArray((Object[]) Array.newInstance(componentType, list.size()));
        return obj;
    }

}
