/*
 * Single-layer drawable whose bounds are shifted right by offset; with offset 152, bounds 0 to 48
 * become 152 to 200.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

final class OffsetLayerDrawable extends LayerDrawable {

    int offset;

    public OffsetLayerDrawable(RightRadioButton button, Drawable drawable) {
        super(new Drawable[]{drawable});
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(offset + left, top, offset + right, bottom);
    }

}
