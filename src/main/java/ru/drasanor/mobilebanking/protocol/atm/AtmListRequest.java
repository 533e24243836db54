/*
 * Builds the query for an ATM list from a centre point, an int radius and the date of the last
 * update already held. Each setter stores its value as given, with no range check.
 */
package ru.drasanor.mobilebanking.protocol.atm;

import com.welrotec.mobile.core.reflect.ReflectMe;

import java.util.Date;

public class AtmListRequest implements ReflectMe {
	private double latitude;
	private double longitude;
	private int radius;
	private Date lastUpdateDate;

	public final void setLatitude(final double latitude) {
		this.latitude = latitude;
	}

	public final void setLongitude(final double longitude) {
		this.longitude = longitude;
	}

	public final void setRadius(final int radius) {
		this.radius = radius;
	}

	public final void setLastUpdateDate(final Date lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	/**
	 * Formats all four fields, e.g. AtmListRequest{latitude=55.0, longitude=37.0, radius=500,
	 * lastUpdateDate=null}; a date that was never set prints as null.
	 */
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append("AtmListRequest{");
		buf.append("latitude=").append(latitude);
		buf.append(", longitude=").append(longitude);
		buf.append(", radius=").append(radius);
		buf.append(", lastUpdateDate=").append(lastUpdateDate);
		buf.append('}');
		return buf.toString();
	}
}
