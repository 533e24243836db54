/*
 * Pairs two strings. The setters store values as given, so either may be null. Equality is by
 * identity because equals is not overridden.
 */
package ru.drasanor.mobilebanking.protocol.common;

import com.welrotec.mobile.core.reflect.ReflectMe;

/**
 * Name-value pair type.
 */
public class NameValue implements ReflectMe {
	private String name;
	private String value;

	public final String getName() {
		return name;
	}

	public final void setName(final String name) {
		this.name = name;
	}

	public final String getValue() {
		return value;
	}

	public final void setValue(final String value) {
		this.value = value;
	}
}
