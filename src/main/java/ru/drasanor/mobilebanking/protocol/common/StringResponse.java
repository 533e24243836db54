package ru.drasanor.mobilebanking.protocol.common;

import com.welrotec.mobile.core.reflect.ReflectMe;

/**
 * Ответ для случая, когда не нужно
 * ничего возвращать.
 */
public class StringResponse implements ReflectMe {
	/**
	 * Shared instance. Its string field is never assigned in this class, so it stays null.
	 */
	public static final StringResponse EMPTY = new StringResponse();
	private String string;
}
