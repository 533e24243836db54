/*
 * Reflects over a single class and returns the names of its instance fields as a new list of
 * strings. Other code uses these names as the class's bindable properties.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the bindable properties of a class.
 */
public final class PropertyAdapterResolver {

    private PropertyAdapterResolver() {
    }

    /**
     * Names of the fields declared by the class, in declaration order. Static and transient fields
     * and names containing '$' (compiler-made fields) are left out.
     */
    public static List forClass(Class type) {
        List names = new ArrayList();
        // Only fields the class itself declares are listed; inherited fields are left out, while
        // final and private fields are kept.
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && field.getName().indexOf('$') == -1) {
                names.add(field.getName());
            }
        }
        return names;
    }
}
