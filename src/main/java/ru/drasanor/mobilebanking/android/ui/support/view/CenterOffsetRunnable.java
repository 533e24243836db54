/*
 * Sets the indicator drawable's offset so that a drawable sits centered in the box's current
 * width.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.graphics.drawable.Drawable;

final class CenterOffsetRunnable
    implements Runnable
{
    private CenterCheckBox box;
    private Drawable drawable;

    CenterOffsetRunnable(CenterCheckBox box, Drawable drawable)
    {
        this.box = box;
        this.drawable = drawable;
    }

    @Override
    public final void run()
    {
        // For a 100 px box and a 40 px drawable, the offset is (100 - 40) / 2 = 30.
        box.indicatorDrawable.offset = Math.abs((box.getWidth() - drawable.getIntrinsicWidth()) / 2);
    }
}
