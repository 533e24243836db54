/*
 * Carries a subject line and a message body, which are set only through setters. The class
 * declares no getter for either.
 */
package ru.drasanor.mobilebanking.protocol.feedback;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class AtmProblemMessage implements ReflectMe {
	private String subject;
	private String message;

	public final void setSubject(String subject) {
		this.subject = subject;
	}

	public final void setMessage(String message) {
		this.message = message;
	}
}
