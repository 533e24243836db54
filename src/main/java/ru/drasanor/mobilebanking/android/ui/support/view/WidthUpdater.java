/*
 * Runnable that right-aligns the button's wrapped drawable by setting its offset to the button
 * width minus the drawable width; getWidth is 0 before layout, so it must run after layout.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.graphics.drawable.Drawable;

final class WidthUpdater implements Runnable {

    private RightRadioButton button;

    private Drawable drawable;

    WidthUpdater(RightRadioButton button, Drawable drawable) {
        this.button = button;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        button.drawableWrapper.offset = button.getWidth() - drawable.getIntrinsicWidth();
    }

}
