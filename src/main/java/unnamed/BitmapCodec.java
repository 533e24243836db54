/*
 * Converts between encoded image bytes and Bitmap. convert decodes with BitmapFactory, and
 * convertBack writes a Bitmap as PNG into a new byte array.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public final class BitmapCodec implements ValueConverter {

    @Override
    public final Object convert(Object src) {
        byte[] bytes = (byte[]) src;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Override
    public final Object convertBack(Object o) {
        Bitmap bitmap = (Bitmap) o;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
        return out.toByteArray();
    }

}
