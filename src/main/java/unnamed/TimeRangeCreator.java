package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class TimeRangeCreator implements Parcelable.Creator {

    TimeRangeCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // Arguments evaluate left to right, so the first long read becomes start.
        return new TimeRange(source.readLong(), source.readLong());
    }

    @Override
    public final Object[] newArray(int size) {
        return new TimeRange[size];
    }
}
