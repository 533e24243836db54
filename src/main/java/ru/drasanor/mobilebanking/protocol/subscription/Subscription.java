/*
 * Holds one subscription's data (type, target, name, payment and activity flags, event names) and
 * derives from the flags whether it can be used.
 */
package ru.drasanor.mobilebanking.protocol.subscription;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class Subscription implements ReflectMe {
	private String id;
	private SubscriptionType type;
	private String target;
	private String name;
	private String description;
	private boolean active;
	private boolean paid;
	private boolean free;
	private String[] events;
	private String packageName;
	
	/**
	 * True only when active and either free or paid; for example, active but neither free nor paid
	 * gives false.
	 */
	public final boolean isUsable(){
		return active && (free || paid);
	}
	
	/**
	 * Ignores the free flag, so an active free subscription that is not paid also gives true.
	 */
	public final boolean isActiveAndNotPaid(){
		return active && !paid;
	}
	public final SubscriptionType getType() {
		return type;
	}
	public final String getTarget() {
		return target;
	}
	public final boolean isActive() {
		return active;
	}
	public final boolean isPaid() {
		return paid;
	}
	public final boolean isFree() {
		return free;
	}
	public final String[] getEvents() {
		return events;
	}
}
