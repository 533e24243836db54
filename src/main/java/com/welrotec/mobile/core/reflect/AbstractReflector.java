/*
 * Base class for Reflector implementations that holds the reflected class and a fixed array of
 * member descriptors, both set once by the constructor and read through final accessors.
 * Subclasses still have to supply getValue, setValue and newArray.
 */
package com.welrotec.mobile.core.reflect;

public abstract class AbstractReflector implements Reflector {

	//==============================================================================================
	// Private fields
	//==============================================================================================

	private Class reflectedClass;
	private MemberDescriptor[] members;

	//==============================================================================================
	// Static methods
	//==============================================================================================

	public static void checkNotNull(Object value, String name) {
		// Throws ReflectException when the value is null, with only the argument name as its
		// message. Otherwise it returns without doing anything.
		if (value == null) {
			throw new ReflectException(name);
		}
	}

	//==============================================================================================
	// Constructor
	//==============================================================================================

	public AbstractReflector(Class reflectedClass, MemberDescriptor[] members) {
		this.reflectedClass = reflectedClass;
		// The array reference is stored without copying, so later changes the caller makes to the
		// array show through getMember.
		this.members = members;
	}

	//==============================================================================================
	// Public methods
	//==============================================================================================

	@Override
	public final Class getReflectedClass() {
		return reflectedClass;
	}

	@Override
	public final int getMemberCount() {
		return members.length;
	}

	@Override
	public final MemberDescriptor getMember(int index) {
		// Valid indices run from 0 to getMemberCount() - 1; any other index raises
		// ArrayIndexOutOfBoundsException.
		return members[index];
	}

}
