/*
 * Bundles an ObjectIdentity with an email address and a user name. Each is set by its own setter
 * with no check, so any of them may stay null.
 */
package ru.drasanor.mobilebanking.protocol.feedback;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.protocol.ObjectIdentity;

public class EmailRequisitesMessage implements ReflectMe {
	private ObjectIdentity objectIdentity;
	private String email;
	private String userName;

	public final void setEmail(String email) {
		this.email = email;
	}

	public final void setUserName(String userName) {
		this.userName = userName;
	}

	public final void setObjectIdentity(ObjectIdentity objectIdentity) {
		this.objectIdentity = objectIdentity;
	}
}
