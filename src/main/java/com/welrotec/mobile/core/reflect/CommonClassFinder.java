/*
 * Picks one class that every non-null element of an array is an instance of. That is the class of
 * the first non-null element if all the other elements are instances of it, and java.lang.Object
 * otherwise. Object is loaded once and cached in a static field.
 */
package com.welrotec.mobile.core.reflect;

import unnamed.DatabaseSession;

public final class CommonClassFinder {
 
	private static Class objectClass;

	static {
		// Wrapper classes of the primitive types; not used further
		Class[] primitivesClasses = new Class[]{
				Reflector.booleanClass, Reflector.byteClass, Reflector.shortClass,
				Reflector.characterClass, Reflector.booleanClass, Reflector.integerClass,
				Reflector.longClass, Reflector.floatClass, Reflector.doubleClass
		};
	}

	public static Class commonSuperclass(Object[] array) {
		DatabaseSession.checkNotNull(array, "array");

		Class ret = null;
		for (int i = 0; i < array.length; i++) {
			Object obj = array[i];
			if (obj != null) {
				if (ret == null) {
					ret = obj.getClass();
				} else {
					// Only the first element's exact class is tested, never its supertypes, so {1,
					// 2L} yields Object rather than Number. Once ret is Object, every later check
					// passes.
					if (!ret.isInstance(obj)) {
						ret = objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object"));
					}
				}
			}
		}
		// Empty and all-null arrays also give Object.
		if (ret == null) {
			ret = objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object"));
		}
		return ret;
	}

	//==============================================================================================
	// Private static methods
	//==============================================================================================

	private static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
