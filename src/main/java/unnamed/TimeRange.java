package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeRange implements Parcelable {

    public TimeRange(long startTime, long endTime) {
        start = startTime;
        end = endTime;
    }

    public TimeRange() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes start, then end. TimeRangeCreator reads in that order, so both must change together.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(start);
        dest.writeLong(end);
    }

    /**
     * Parcelable requires this public static field named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new TimeRangeCreator();
    public long start;
    public long end;

}
