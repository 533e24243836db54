/*
 * Mutable point of two longs that can travel in a Parcel. writeToParcel writes x and then y.
 * WorldPointCreator, installed as CREATOR, rebuilds the point from those two values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class WorldPoint implements Parcelable {

    public WorldPoint(long x, long y) {
        this.x = x;
        this.y = y;
    }

    public WorldPoint() {
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes x, then y. WorldPointCreator reads in that order, so both must change together.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(x);
        dest.writeLong(y);
    }

    /**
     * Parcelable requires this public static field named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new WorldPointCreator();
    /**
     * Public and mutable; the no-argument constructor leaves both at 0.
     */
    public long x;
    public long y;

}
