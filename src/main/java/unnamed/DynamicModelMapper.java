/*
 * Copies a plain Java object into a DynamicModel by reflection. It walks the declared fields of
 * the object's class and then of each superclass. Primitives, wrapper types, strings, dates and
 * enums are stored as they are. Any other non-null value is mapped recursively into a nested
 * DynamicModel named after the value's runtime class. A stack holds the objects on the current
 * path, and a value already on it stops the recursion with IllegalStateException.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

public final class DynamicModelMapper {

    /**
     * @param object a POJO to map
     * @return a DynamicModel for which all properties from the specified POJO are copied
     */
    public static DynamicModel fromObject(final Object object) {
        // The model type is the runtime class's full name, and a null object fails here with
        // NullPointerException.
        DynamicModel model = new DynamicModel(object.getClass().getName());
        return mapFields(model, object, object.getClass(), true);
    }

    private static DynamicModel mapFields(
            final DynamicModel model,
            final Object object,
            final Class modelClass,
            final boolean mapSuperclasses) {

        return mapFieldsWithStack(model, object, modelClass, mapSuperclasses, new Stack());
    }

    private static DynamicModel mapFieldsWithStack(
            final DynamicModel model,
            final Object object,
            final Class modelClass,
            final boolean mapSuperclasses,
            final Stack path) {

        // The object stays on the path while its whole class chain is mapped. A value reached
        // twice through separate branches is mapped twice and not rejected. Stack.contains uses
        // equals, so an equal but distinct object on the path also counts as a cycle.
        path.push(object);

        for (final Field field : modelClass.getDeclaredFields()) {
            final boolean isStatic = Modifier.isStatic(field.getModifiers());
            final boolean isTransient = Modifier.isTransient(field.getModifiers());
            // Any field whose name contains '$' is skipped together with static and transient
            // fields.
            final boolean isSynthetic = field.getName().indexOf('$') != -1;
            final boolean isSimple = !(isStatic || isTransient || isSynthetic);

            if (isSimple) {
                Object fieldValue = readField(object, field);
                // Null fields are left out of the model entirely rather than stored as null.
                if (fieldValue != null) {
                    // The check uses the declared type, not the value's class. A field declared
                    // Object that holds Integer 5 is neither primitive nor special, so the Integer
                    // becomes a nested java.lang.Integer model.
                    Class fieldClass = field.getType();

                    // primitiveTypes holds only wrapper classes, so int, double and the like are
                    // caught by this separate check.
                    final boolean isPrimitive = fieldClass.isPrimitive();
                    final boolean isSpecial = primitiveTypes.contains(fieldClass)
                            || fieldClass == String.class
                            || fieldClass == Date.class
                            || Enum.class.isAssignableFrom(fieldClass);

                    if (!(isPrimitive || isSpecial)) {
                        DynamicModel nestedModel = new DynamicModel(fieldValue.getClass().getName());

                        if (path.contains(fieldValue))
                            throw new IllegalStateException(
                                    "Detected cyclic reference. Field: " + field.getName() +
                                            ", Object: " + fieldValue + ", Class:" + fieldValue.getClass() +
                                            " Path:" + path);

                        // Recursion follows the value's runtime class, so fields of a subclass
                        // instance are mapped even when the field is declared as its supertype.
                        fieldValue = mapFieldsWithStack(nestedModel, fieldValue, fieldValue.getClass(), mapSuperclasses, path);
                    }

                    model.setValue(field.getName(), fieldValue);
                }
            }
        }

        // Superclass fields go into the same model under their bare names, so same-named fields in
        // a class and its superclass share one key.
        if (mapSuperclasses) {
            Class superclass = modelClass.getSuperclass();
            if (superclass != null && superclass != Object.class) {
                mapFieldsWithStack(model, object, superclass, mapSuperclasses, path);
            }
        }

        path.pop();

        return model;
    }

    private static Object readField(final Object object, final Field field) {
        try {
            // setAccessible lets private fields be read. An IllegalAccessException is wrapped in
            // an unchecked exception naming the field.
            field.setAccessible(true);
            return field.get(object);
        } catch (final IllegalAccessException iae) {
            throw new IllegalStateException("Can't access field '" + field + "'", iae);
        }
    }

    private final static Set primitiveTypes = new HashSet();

    static {
        primitiveTypes.addAll(Arrays.asList(new Class[]{
                Boolean.class,
                Byte.class,
                Character.class,
                Short.class,
                Integer.class,
                Long.class,
                Float.class,
                Double.class
        }));
    }
}
