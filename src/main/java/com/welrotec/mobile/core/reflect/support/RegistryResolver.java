/*
 * Resolves Reflectors from an in-memory table that register fills, keyed by each reflector's
 * reflected class. Classes never registered resolve to null.
 */
package com.welrotec.mobile.core.reflect.support;

import com.welrotec.mobile.core.reflect.Reflector;
import com.welrotec.mobile.core.reflect.ReflectorResolver;

import java.util.Hashtable;

public final class RegistryResolver implements ReflectorResolver {

	//==============================================================================================
	// Private fields
	//==============================================================================================

	private Hashtable registry = new Hashtable();

	//==============================================================================================
	// Public methods
	//==============================================================================================

	@Override
	public final Reflector resolve(Class reflectedClass) {
		// The class passed in must be non-null, because Hashtable rejects null keys with
		// NullPointerException.
		return (Reflector) registry.get(reflectedClass);
	}

	//==============================================================================================
	// Public methods
	//==============================================================================================

	public final void register(Reflector reflector) {
		// A second reflector for the same class replaces the first one. getReflectedClass() must
		// return non-null, because Hashtable accepts no null keys.
		registry.put(reflector.getReflectedClass(), reflector);
	}

}
