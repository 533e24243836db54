/*
 * Creates objects reflectively by class name or through a constructor chosen by its parameter
 * types. Every checked reflection failure is rethrown as an IllegalStateException that names the
 * class and keeps the original exception as its cause. Name-based creation first loads the class,
 * then calls its no-argument constructor.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class Instantiator {
    /**
     * Boxed types of boolean and the numeric primitives; Character is not included.
     */
    private static Set wrapperTypes = new HashSet();
    static {
        wrapperTypes.addAll(Arrays.asList(new Class[] {Boolean.class, Byte.class, Short.class, Integer.class,
            Long.class, Float.class, Double.class}));
    }

    /**
     * Uses Class.newInstance, so the class needs an accessible no-argument constructor; otherwise
     * InstantiationException or IllegalAccessException becomes IllegalStateException.
     */
    private static Object instantiate(Class type) {
        try {
            return type.newInstance();
        } catch (InstantiationException e) {
            throw new IllegalStateException(
                String.format("Can't create instance of class '%s'", type.getName()), e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(
                String.format("Can't create instance of class '%s'", type.getName()), e);
        }
    }

    /**
     * getDeclaredConstructor finds only constructors declared on the class itself, matched exactly
     * by parameterTypes; args must match that list in count and order. A non-public constructor is
     * found but fails with IllegalAccessException, because accessibility is never changed here.
     */
    public static Object instantiateWith(Class type, Class[] parameterTypes, Object[] args) {
        try {
            Constructor constructor = type.getDeclaredConstructor(parameterTypes);
            return constructor.newInstance(args);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(String.format(
                "Can't create object of class '%s' with parameters '%s'", type.getName(),
                Arrays.toString(parameterTypes)), e);
        } catch (InstantiationException e) {
            throw new IllegalStateException(String.format(
                "Can't create object of class '%s' with parameters '%s'", type.getName(),
                Arrays.toString(parameterTypes)), e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(String.format(
                "Can't create object of class '%s' with parameters '%s'", type.getName(),
                Arrays.toString(parameterTypes)), e);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the constructor arrives wrapped in
            // InvocationTargetException, which becomes the cause of the IllegalStateException.
            throw new IllegalStateException(String.format(
                "Can't create object of class '%s' with parameters '%s'", type.getName(),
                Arrays.toString(parameterTypes)), e);
        }
    }

    /**
     * Loads the class first, then calls instantiate; either step can throw IllegalStateException.
     */
    public static Object instantiateByName(String className) {
        Class type = loadClass(className);
        return instantiate(type);
    }

    private static Class loadClass(String className) {
        Class type;
        try {
            // Class.forName loads and initializes the class, so its static initializers run at
            // this point.
            type = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(String.format("Can't load class '%s'", className), e);
        }
        return type;
    }
}
