/*
 * Orders one model's property names so that plain values come before nested models and arrays. Two
 * names in the same group compare as equal, so a stable sort keeps their original order. For
 * example, [Account, Name, Items] sorts to [Name, Account, Items] when Account is a model and
 * Items an array.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import java.util.Comparator;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

/**
 * Упорядочивает поля так, чтобы простые поля были выше полей ссылочных типов и массивов.
 */
final class ModelComparator implements Comparator<String> {
    private DynamicModel model;

    public ModelComparator(DynamicModelView view, DynamicModel model) {
        this.model = model;
    }

    @Override
    public int compare(String o1, String o2) {
        final Object field1 = model.getValue(o1);
        final Object field2 = model.getValue(o2);
        if (isComplex(field1) && !isComplex(field2)) {
            return 1;
        } else if (!isComplex(field1) && isComplex(field2)) {
            return -1;
        }
        return 0;
    }

    /**
     * A null value counts as plain.
     */
    private static boolean isComplex(Object value) {
        return value instanceof DynamicModel || value instanceof Object[];
    }
}
