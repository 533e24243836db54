/*
 * Exception type of the reflect package; AbstractReflector.checkNotNull throws it with the
 * argument name as message. It can also wrap a cause or carry no message.
 */
package com.welrotec.mobile.core.reflect;

import unnamed.CauseException;

public final class ReflectException extends CauseException {

	//==============================================================================================
	// Public constructors
	//==============================================================================================

	public ReflectException() {
	}

	public ReflectException(String message) {
		super(message);
	}

	public ReflectException(Throwable exception) {
		super(exception);
	}

}
