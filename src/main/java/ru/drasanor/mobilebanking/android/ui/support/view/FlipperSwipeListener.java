package ru.drasanor.mobilebanking.android.ui.support.view;

import android.view.MotionEvent;
import android.view.View;

final class FlipperSwipeListener
    implements android.view.View.OnTouchListener
{
    FlipperSwipeListener(HorizontalFlipper horizontalflipper)
    {
        super();
        flipper = horizontalflipper;
        deltaX = 0.0F;
        deltaY = 0.0F;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Action 2 is MOVE; the delta covers the distance since the DOWN event.
        if (motionevent.getAction() == 2 && startX != null && startY != null) {
            deltaX = startX.floatValue() - motionevent.getX();
            deltaY = startY.floatValue() - motionevent.getY();
        }
        boolean flag2 = motionevent.getAction() == 0;
        if (flag2) {
            startX = Float.valueOf(motionevent.getX());
            startY = Float.valueOf(motionevent.getY());
        }
        // On UP (1) or CANCEL (3), a mostly horizontal delta over 5 px flips; positive deltaX
        // shows next.
        if (motionevent.getAction() == 1 || motionevent.getAction() == 3) {
            boolean flag3 = (Math.abs(deltaX) > Math.abs(deltaY)) != false;
            if ((double) Math.abs(deltaX) > 5D && flag3) {
                if ((double) deltaX > 0D) {
                    flipper.showNext();
                } else {
                    flipper.showPrevious();
                }
                deltaX = 0.0F;
                deltaY = 0.0F;
                startX = null;
                startY = null;
                // State resets only after a flip.
                return true;
            }
        }
        boolean flag4 = motionevent.getAction() == 0;
        // Claims only DOWN (0), which keeps later events of the gesture coming to this listener.
        return flag4;
    }

    private HorizontalFlipper flipper;
    private Float startX;
    private Float startY;
    private float deltaX;
    private float deltaY;
}
