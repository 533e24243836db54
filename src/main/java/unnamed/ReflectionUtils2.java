/*
 * Thin reflection wrappers that turn checked reflection exceptions into unchecked ones: illegal
 * field access becomes SecurityException, other failures become IllegalStateException with the
 * cause attached. The int fields are plain holders set by the three-argument constructor.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils2 {
    public int first;
    public int second;
    public int third;

	public ReflectionUtils2() {
    }
    
	public ReflectionUtils2(int first, int second, int third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}
    
    public static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        try {
            // Looks only at methods declared by clazz itself, so inherited methods are not found.
            return clazz.getDeclaredMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object invokeMethod(Method method, Object obj, Object... args) {
        try {
        	// Accessibility is forced on and left on; an exception thrown inside the called method
        	// arrives wrapped in InvocationTargetException, then in IllegalStateException.
        	method.setAccessible(true);
            return method.invoke(obj, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setField(Field field, Object object, Object value) {
		try {
    		// Access checks are turned off only for the write and restored afterwards when the
    		// field was not already accessible.
    		boolean accessible = field.isAccessible();
    		if (!accessible)
    			field.setAccessible(true);
			field.set(object, value);
    		if (!accessible)
    			field.setAccessible(false);
		} catch (IllegalAccessException e) {
			throw new SecurityException(e);
		}
    }

    public static void setFieldByName(String fieldName, Object object, Object value) {
		try {
			// Uses the object's runtime class, so a field declared in a superclass cannot be found
			// by name.
			setField(object.getClass().getDeclaredField(fieldName), object, value);
		} catch (NoSuchFieldException e) {
			throw new IllegalStateException(e);
		}
    }
    
    public static Object getField(Field field, Object object) {
    	final Object value;
		try {
    		boolean accessible = field.isAccessible();
    		if (!accessible)
    			field.setAccessible(true);
			value = field.get(object);
    		if (!accessible)
    			field.setAccessible(false);
		} catch (IllegalAccessException e) {
			throw new SecurityException(e);
		}
		return value;
    }

    public static Object getFieldByName(Object object, String fieldName) {
		try {
			return getField(object.getClass().getDeclaredField(fieldName), object);
		} catch (NoSuchFieldException e) {
			throw new IllegalStateException(e);
		}
    }

    public static Object newInstance(Class<?> realType) {
        Object value;
        try {
            // Needs an accessible no-argument constructor; failures name the class in the message.
            value = realType.newInstance();
        } catch (InstantiationException e) {
            throw new IllegalStateException(String.format("Can't create instance of class '%s'", realType.getName()), e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(String.format("Can't create instance of class '%s'", realType.getName()), e);
        }
        return value;
    }

}
