/*
 * Rebuilds GeoPoint objects from a Parcel for the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.yandexmapkit.utils.GeoPoint;

public final class GeoPointCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcelin) {
    	
        // Java evaluates arguments left to right, so the first double read becomes the first
        // constructor argument.
        return new GeoPoint(parcelin.readDouble(), parcelin.readDouble());
    }

    @Override
    public final Object[] newArray(int i) {
        return new GeoPoint[i];
    }
}
