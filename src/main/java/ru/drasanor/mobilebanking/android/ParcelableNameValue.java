/*
 * Makes a name/value pair from the protocol layer passable between Android components through a
 * Parcel.
 */
package ru.drasanor.mobilebanking.android;

import android.os.Parcel;
import android.os.Parcelable;

import ru.drasanor.mobilebanking.protocol.common.NameValue;

public class ParcelableNameValue extends NameValue  implements Parcelable  {
	private static final long serialVersionUID = -5745004766982255705L;

	/**
	 * Android finds this public static CREATOR field by name when it rebuilds instances from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<ParcelableNameValue> CREATOR = new ParcelableNameValueCreator();
	
	public ParcelableNameValue() {
		super();
	}

	ParcelableNameValue(Parcel in) {
		setName(in.readString());
		setValue(in.readString());		
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flag) {
		// Writes name then value. The Parcel constructor reads them in the same order, so the two
		// must change together.
		out.writeString(getName());
		out.writeString(getValue());		
	}
}
