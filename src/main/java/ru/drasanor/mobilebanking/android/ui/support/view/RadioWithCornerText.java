/*
 * Draws a radio button and, when a corner text is set, paints a sticker bitmap flush with the
 * top-right corner and centres that text on it in white. setCornerText stores the string and
 * invalidates, so the overlay is painted on the next onDraw after the normal button drawing;
 * passing null removes the overlay on the next draw.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import ru.drasanor.mobilebanking.android.R;

public class RadioWithCornerText extends RadioButton {

    private String cornerText;

    public RadioWithCornerText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RadioWithCornerText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioWithCornerText(Context context) {
        super(context);
    }

    public void setCornerText(String value) {
        this.cornerText = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cornerText != null) {
            Paint paint = new Paint();

            paint.setColor(0xFFFFFFFF);
            paint.setDither(true);
            paint.setAntiAlias(true);

            BitmapDrawable bg = (BitmapDrawable) getContext().getResources().getDrawable(R.drawable.sticker);
            // The radius is half the bitmap width, and the text is centred that far from the right
            // edge: a 40 px wide sticker gives radius 20 and a text centre at width minus 20.
            float radius = bg.getBitmap().getWidth() / 2.0f;

            float xrb = getWidth() - bg.getBitmap().getWidth();
            float yrb = 0;

            canvas.drawBitmap(bg.getBitmap(), xrb, yrb, paint);

            Resources r = getContext().getResources();
            float scaledPx = r.getDisplayMetrics().density;

            // Multiplying by the display density turns 16 dp into pixels, for example 32 px at
            // density 2.
            paint.setTextSize(16 * scaledPx);
            paint.setTextAlign(Paint.Align.CENTER);

            Rect bounds = new Rect();
            paint.getTextBounds(cornerText, 0, cornerText.length(), bounds);

            float xt = getWidth() - radius;
            // The radius also serves as the vertical centre, so the text's baseline sits half its
            // height below it; bounds.height() / 2 is integer division before the float addition.
            float yt = bounds.height() / 2 + radius;
            canvas.drawText(cornerText, xt, yt,  paint);
        }
    }

}
