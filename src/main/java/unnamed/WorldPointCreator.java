/*
 * Rebuilds a WorldPoint from a Parcel by reading two longs, and makes typed arrays for Parcelable
 * arrays; WorldPoint.CREATOR uses it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class WorldPointCreator implements Parcelable.Creator {

    WorldPointCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // Arguments evaluate left to right, so the first long read becomes x.
        return new WorldPoint(source.readLong(), source.readLong());
    }

    @Override
    public final Object[] newArray(int size) {
        // The array comes back with every element null; the caller fills it.
        return new WorldPoint[size];
    }
}
