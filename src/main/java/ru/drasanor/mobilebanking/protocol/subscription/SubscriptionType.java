/*
 * Fixed set of subscription kinds, SMS and EMAIL, built on TypesafeEnum, with each constant
 * identified by the id string that getId returns.
 */
package ru.drasanor.mobilebanking.protocol.subscription;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.protocol.common.TypesafeEnum;

public class SubscriptionType extends TypesafeEnum implements ReflectMe {
	public static final SubscriptionType SMS = new SubscriptionType("SMS");
	public static final SubscriptionType EMAIL = new SubscriptionType("EMAIL");

	private static final SubscriptionType[] VALUES = {SMS, EMAIL};
	
	private String id;
	
	/**
	 * Public no-argument constructor leaves id null; only the private constructor sets it, as the
	 * two constants do.
	 */
	public SubscriptionType() {
		super();
	}
	
	private SubscriptionType(String id) {
		super();
		this.id = id;
	}
	
	@Override
	public final String getId() {
		return id;
	}

}
