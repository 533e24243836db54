/*
 * Reflector for plain java.lang.Object: it reports that class, has no members and only supports
 * creating Object arrays. Member access always throws IllegalStateException.
 */
package com.welrotec.mobile.core.reflect.support;

import com.welrotec.mobile.core.reflect.MemberDescriptor;
import com.welrotec.mobile.core.reflect.Reflector;

public class ObjectReflector implements Reflector {

	//==============================================================================================
	// Private static fields
	//==============================================================================================

	private static Class objectClass;

	//==============================================================================================
	// Static methods
	//==============================================================================================

	private static Class loadClass(String name) {
		// A missing class is rethrown as NoClassDefFoundError with the original message, turning
		// the checked exception into an Error.
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	//==============================================================================================
	// Public methods
	//==============================================================================================

	@Override
	public final Class getReflectedClass() {
		// Loads the class on the first call and caches it in a static field shared by all
		// instances.
		if (objectClass == null) {
			objectClass = loadClass("java.lang.Object");
		}
		return objectClass;
	}

	@Override
	public final int getMemberCount() {
		// With zero members, a caller looping from 0 to getMemberCount() never reaches getMember,
		// which always throws.
		return 0;
	}

	@Override
	public final MemberDescriptor getMember(int index) {
		throw new IllegalStateException("Should not be called!");
	}

	@Override
	public final Object getValue(Object reflectable, String value) {
		throw new IllegalStateException("Should not be called!");
	}

	@Override
	public final void setValue(Object object, String name, Object value) {
		throw new IllegalStateException("Should not be called!");
	}

	@Override
	public final Object[] newArray(int length) {
		// Elements start as null; for example, newArray(3) gives {null, null, null}.
		return new Object[length];
	}

}
