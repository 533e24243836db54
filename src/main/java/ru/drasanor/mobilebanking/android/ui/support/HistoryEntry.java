/*
 * Holds one address with the time it was added, parcels them in a fixed order for storage, and
 * sorts newest first.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

public class HistoryEntry implements Parcelable, Comparable {

    /**
     * Android looks up this field to rebuild entries from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new HistoryEntryCreator();

    private long timestamp;
    /**
     * Package-visible so AddressHistory can read the address straight from sorted entries.
     */
    Address address;

    @Override
    public int compareTo(Object another) {
        final HistoryEntry an = (HistoryEntry) another;
        // newest entries first
        return an.timestamp > this.timestamp ? 1 : (an.timestamp < this.timestamp ? -1 : 0);
    }

    public HistoryEntry(long timestamp, Address address) {
        this.timestamp = timestamp;
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order, timestamp then address, must match the read order in HistoryEntryCreator.
        dest.writeLong(this.timestamp);
        dest.writeParcelable(this.address, flags);
    }

}
