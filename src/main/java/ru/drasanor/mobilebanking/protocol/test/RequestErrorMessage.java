/*
 * Test error message holding a hint; the no-argument constructor leaves the hint null.
 */
package ru.drasanor.mobilebanking.protocol.test;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class RequestErrorMessage implements ReflectMe {
	
	private String hint;

	public RequestErrorMessage(String hint) {
		super();
		this.hint = hint;
	}

	public RequestErrorMessage() {
		super();
	}

}
