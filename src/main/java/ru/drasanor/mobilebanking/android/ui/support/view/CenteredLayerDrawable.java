/*
 * Wraps one drawable in a layer drawable whose bounds are shifted right by offset, which
 * CenterOffsetRunnable sets.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

final class CenteredLayerDrawable extends LayerDrawable
{
    public CenteredLayerDrawable(CenterCheckBox box, Drawable drawable)
    {
        super(new Drawable[]{
                drawable
        });
    }

    @Override
    public final void setBounds(int l, int t, int r, int b)
    {
        // Both edges move, so the width stays r - l. With offset 30, bounds 0..40 become 30..70.
        super.setBounds(offset + l, t, r + offset, b);
    }

    int offset;
}
