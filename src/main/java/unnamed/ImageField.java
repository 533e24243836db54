/*
 * Displays an Integer value as an image resource id in an ImageView; this field can be written but
 * not read.
 */
package unnamed;

import android.widget.ImageView;

public class ImageField extends BaseViewField {

    private ImageView imageView;

    public ImageField(ImageView imageview) {
        super(java.lang.Integer.class, imageview);
        imageView = imageview;
    }

    @Override
    public final void set(Object obj) {
        Integer integer = (Integer) obj;
        // A null value fails here when it is unboxed.
        imageView.setImageResource(integer.intValue());
    }

    @Override
    public final Object get() {
        // Passes false to checkState, so reading is refused with the message given; the null is
        // returned only if that call returns.
        QueryHelper.checkState(false, "ImageView doesn't support value retrieval.", new Object[0]);
        return null;
    }
}
