/*
 * Static, reflective field access by name, starting from an object's runtime class or from a given
 * class. All three public methods share findField, so they resolve a name the same way, and an
 * unknown name fails with IllegalArgumentException.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * Reads and writes fields by name. A field is looked up in the class and then in its superclasses,
 * private fields included.
 */
public final class FieldAccessor {

    private FieldAccessor() {
    }

    public static Class getFieldType(Class type, String name) {
        return findField(type, name).getType();
    }

    public static Object getValue(Object object, String name) {
        // The search starts at the runtime class, so a subclass instance also reaches the fields
        // of its parents; a null object throws NullPointerException at getClass.
        return ReflectionUtils2.getField(findField(object.getClass(), name), object);
    }

    public static void setValue(Object object, String name, Object value) {
        ReflectionUtils2.setField(findField(object.getClass(), name), object, value);
    }

    private static Field findField(Class type, String name) {
        // The walk stops at the first class that declares the name, so a subclass field hides a
        // superclass field with the same name.
        for (Class c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Reached only after the walk has passed Object, with no class in the chain declaring the
        // name.
        throw new IllegalArgumentException(String.format("No field '%s' in class '%s'.", name, type.getName()));
    }
}
