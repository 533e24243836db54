/*
 * Wraps an array of Course entries that starts empty, so the getter returns an empty array rather
 * than null.
 */
package ru.drasanor.mobilebanking.protocol.currency;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class CourseListResponse implements ReflectMe {
	private Course[] currencies = new Course[0];

	public final Course[] getCurrencies() {
		return currencies;
	}
}
