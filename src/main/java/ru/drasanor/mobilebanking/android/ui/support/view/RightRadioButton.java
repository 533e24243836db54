/*
 * Moves a radio button's check mark to the right side. setButtonDrawable wraps the drawable in an
 * OffsetLayerDrawable, drops the left padding to zero and widens the right padding by the
 * drawable's intrinsic width. It then posts a WidthUpdater to run after the current message. The
 * drawable must be non-null, since its width is read.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class RightRadioButton extends RadioButton {

    public RightRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RightRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightRadioButton(Context context) {
        super(context);
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        drawableWrapper = new OffsetLayerDrawable(RightRadioButton.this, drawable);
        setPadding(0, getPaddingTop(), getPaddingRight() + drawable.getIntrinsicWidth(), getPaddingBottom());
        this.post(new WidthUpdater(this, drawable));
        super.setButtonDrawable(drawableWrapper);
    }


    OffsetLayerDrawable drawableWrapper;
}
