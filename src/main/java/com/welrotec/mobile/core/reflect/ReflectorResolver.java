/*
 * Maps a class to the Reflector for it; the resolvers in the support package return null when they
 * have none.
 */
package com.welrotec.mobile.core.reflect;

public interface ReflectorResolver {

	//==============================================================================================
	// Public methods
	//==============================================================================================

	public Reflector resolve(Class type);

}
