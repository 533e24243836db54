/*
 * Request message with no fields; its text form is ServiceListRequest rather than the class name.
 */
package ru.drasanor.mobilebanking.protocol.subscription;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class SubscriptionRequest implements ReflectMe {
	@Override
	public String toString() {
		return "ServiceListRequest";
	}
}
