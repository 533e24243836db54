/*
 * Request type whose single field holds the current application version; it has no accessors.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class BackendRequest implements ReflectMe {

	/**
	 * Текущая версия приложения
	 */
	private String version;

}
