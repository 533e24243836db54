/*
 * Stores a Parcelable as the raw bytes of a Parcel and rebuilds it from such bytes.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.DatabaseConfig;
import unnamed.Serializer;

public final class ParcelableStreamSerializer implements Serializer {

    @Override
    public final Object deserialize(InputStream inputStream) {
        byte[] data = DatabaseConfig.readFully(inputStream);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // unmarshall leaves the read position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        // Uses this class's loader to find the Parcelable's class.
        return parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public final void serialize(OutputStream outputStream, Object o) {
        try {
            try {
                Parcel parcel = Parcel.obtain();
                parcel.writeParcelable((Parcelable) o, 0);
                outputStream.write(parcel.marshall());
                outputStream.flush();
            } finally {
                // Closes the stream even when writing fails, so the caller's stream can't be used
                // afterwards.
                DatabaseConfig.closeQuietly(outputStream);
            }
        } catch (Throwable throwable) {
            // Rethrows the original failure, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
