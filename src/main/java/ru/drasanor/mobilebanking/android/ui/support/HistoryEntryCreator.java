/*
 * Rebuilds a HistoryEntry from a Parcel by reading the timestamp and then the address, mirroring
 * writeToParcel.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

final class HistoryEntryCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        long timestamp = source.readLong();
        // Uses this package's class loader to recreate the nested Address parcelable.
        Address address = source.readParcelable(HistoryEntry.class.getClassLoader());
        return new HistoryEntry(timestamp, address);
    }

    @Override
    public final Object[] newArray(int size) {
        throw new UnsupportedOperationException();
    }

}
