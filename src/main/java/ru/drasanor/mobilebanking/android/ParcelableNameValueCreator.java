/*
 * Rebuilds ParcelableNameValue objects from a Parcel by calling its Parcel constructor, and
 * creates typed arrays of it.
 */
package ru.drasanor.mobilebanking.android;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableNameValueCreator implements Parcelable.Creator {

	//==============================================================================================
	// Public methods
	//==============================================================================================

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ParcelableNameValue(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		// Returns a real ParcelableNameValue[], not an Object[], so callers can cast it to that
		// element type.
		return new ParcelableNameValue[size];
	}

}
