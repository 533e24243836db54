/*
 * Carries the ATMs returned for a list request plus a string array named deleted. Both arrays
 * start empty, not null.
 */
package ru.drasanor.mobilebanking.protocol.atm;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class AtmListResponse implements ReflectMe {
	private Atm[] atms = new Atm[0];
	private String[] deleted = new String[0];

	public final Atm[] getAtms() {
		return atms;
	}

	public final String[] getDeleted() {
		return deleted;
	}

	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append("AtmListResponse {");
		// Prints only the array lengths, e.g. AtmListResponse {atms:2} deleted: 1.
		buf.append("atms:").append(atms == null ? 0 : atms.length);
		buf.append("} deleted: ").append(deleted.length);
		return buf.toString();
	}
}
