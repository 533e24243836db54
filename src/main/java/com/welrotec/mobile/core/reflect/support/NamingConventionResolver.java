/*
 * Finds a Reflector by naming convention: it instantiates the class named after the requested type
 * plus "Reflector", so a.b.Account maps to a.b.AccountReflector.
 */
package com.welrotec.mobile.core.reflect.support;

import com.welrotec.mobile.core.reflect.Reflector;
import com.welrotec.mobile.core.reflect.ReflectorResolver;

import unnamed.ReflectionUtils;
import unnamed.WrappedCauseException;

public final class NamingConventionResolver implements ReflectorResolver {

	//==============================================================================================
	// Public methods
	//==============================================================================================

	@Override
	public final Reflector resolve(Class type) {
		Reflector result = null;
		// A WrappedCauseException from the lookup is swallowed and null is returned, which lets a
		// caller such as CompositeResolver move on to its next resolver.
		try {
			result = (Reflector) ReflectionUtils.instantiateByName(new StringBuffer().append(type.getName()).append("Reflector").toString());
		} catch (WrappedCauseException e) {
		}
		return result;
	}

}
