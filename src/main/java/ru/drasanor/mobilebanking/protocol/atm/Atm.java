/*
 * Describes one ATM from an ATM list: its code, type, city and address, owning organization,
 * access and working-hours flags, supported currencies and operations, coordinates and an update
 * date. The class assigns none of these fields itself, and callers read a subset of them through
 * final getters.
 */
package ru.drasanor.mobilebanking.protocol.atm;

import com.welrotec.mobile.core.reflect.ReflectMe;

import java.util.Date;

public class Atm implements ReflectMe {
	private String code;
	private String type;
	private String city;
	private String address;
	private boolean publicAccess;
	private boolean off;
	private String comment;
	private String organization;
	private boolean allDay;
	private String allDayText;
	private Date updateDate;
	/**
	 * Currency flags are primitives that default to false, so a value never set reads as
	 * unsupported.
	 */
	private boolean supportsRur;
	private boolean supportsUsd;
	private boolean supportsEur;
	private boolean supportsWithdrawRur;
	private boolean supportsWithdrawUsd;
	private boolean supportsChargeRur;
	private boolean supportsPayment;
	private boolean hasLocation;
	/**
	 * Coordinates are primitives, so a location that was never set reads as 0.0 rather than null.
	 */
	private double latitude;
	private double longitude;
	private String validityType;

	public final String getCode() {
		return code;
	}

	public final String getCity() {
		return city;
	}

	public final String getAddress() {
		return address;
	}

	public final String getOrganization() {
		return organization;
	}

	public final boolean isSupportsPayment() {
		return supportsPayment;
	}

	public final boolean isSupportsChargeRur() {
		return supportsChargeRur;
	}

	public final boolean isSupportsWithdrawRur() {
		return supportsWithdrawRur;
	}

	public final boolean isSupportsWithdrawUsd() {
		return supportsWithdrawUsd;
	}

	public final boolean isAllDay() {
		return allDay;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}
}
