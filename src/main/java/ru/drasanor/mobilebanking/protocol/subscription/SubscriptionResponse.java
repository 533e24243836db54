/*
 * Response carrying the array of subscriptions.
 */
package ru.drasanor.mobilebanking.protocol.subscription;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class SubscriptionResponse implements ReflectMe {
	/**
	 * Starts as an empty array, so the getter returns a zero-length array instead of null unless
	 * the field is replaced.
	 */
	private Subscription[] subscriptions = new Subscription[0];
	
	
	public final Subscription[] getSubscriptions() {
		return subscriptions;
	}
}
