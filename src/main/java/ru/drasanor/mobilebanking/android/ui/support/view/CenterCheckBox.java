/*
 * A check box whose button drawable is wrapped so that it can be drawn offset toward the middle of
 * the view.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class CenterCheckBox extends CheckBox {

    CenteredLayerDrawable indicatorDrawable;

    public CenterCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CenterCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterCheckBox(Context context) {
        super(context);
    }

    @Override
    public void setButtonDrawable(Drawable d) {
        // Every drawable set here is wrapped, and the parent receives the wrapper, not the given
        // drawable; a runnable is also posted to run later on the view's thread.
        indicatorDrawable = new CenteredLayerDrawable(this, d);
        Runnable runnable = new CenterOffsetRunnable(this, d);
        post(runnable);
        super.setButtonDrawable(indicatorDrawable);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (indicatorDrawable != null) {
            // The offset is half the spare width: a 100 px wide box with a 32 px drawable gives
            // offset 34.
            int offset = Math.abs((getWidth() - indicatorDrawable.getIntrinsicWidth()) / 2);
            indicatorDrawable.offset = offset;
        }
    }
}
