/*
 * Describes one member a Reflector exposes: its name, its type and whether it is required. These
 * are set by the constructor and read through final getters. It also carries a static helper that
 * wraps a ResponseListener.
 */
package com.welrotec.mobile.core.reflect;

import unnamed.AppUtils;
import unnamed.ResponseListener;

public class MemberDescriptor {

	//==============================================================================================
	// Static methods
	//==============================================================================================

	public static ResponseListener cast(ResponseListener responseListener) {
		// Delegates to AppUtils.createProxy with the ResponseListener interface and casts the
		// result back. A ClassCastException follows if the returned object does not implement that
		// interface.
		return (ResponseListener) AppUtils.createProxy(responseListener, ResponseListener.class);
	}

	//==============================================================================================
	// Private fields
	//==============================================================================================

	private String name;
	private Class type;
	/**
	 * Stays false when the no-arg constructor is used, and name and type then stay null.
	 */
	private boolean required;

	//==============================================================================================
	// Constructors
	//==============================================================================================

	public MemberDescriptor() {
	}

	public MemberDescriptor(String name, Class type, boolean type2, boolean required) {
		this.name = name;
		this.type = type;
		this.required = required;
	}

	//==============================================================================================
	// Public methods
	//==============================================================================================

	public final String getName() {
		return name;
	}

	public final Class getType() {
		return type;
	}

	public final boolean isRequired() {
		return required;
	}

}
