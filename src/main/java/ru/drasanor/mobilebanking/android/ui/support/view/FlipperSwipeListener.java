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
        // On a move, the delta covers the distance since the DOWN event.
        if (motionevent.getAction() == MotionEvent.ACTION_MOVE && startX != null && startY != null) {
            deltaX = startX.floatValue() - motionevent.getX();
            deltaY = startY.floatValue() - motionevent.getY();
        }
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            startX = Float.valueOf(motionevent.getX());
            startY = Float.valueOf(motionevent.getY());
        }
        // On UP or CANCEL, a mostly horizontal delta over 5 px flips; positive deltaX shows next.
        if (motionevent.getAction() == MotionEvent.ACTION_UP || motionevent.getAction() == MotionEvent.ACTION_CANCEL) {
            if (Math.abs(deltaX) > 5D && Math.abs(deltaX) > Math.abs(deltaY)) {
                if (deltaX > 0D) {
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
        // Claims only DOWN, which keeps later events of the gesture coming to this listener.
        return motionevent.getAction() == MotionEvent.ACTION_DOWN;
    }

    private HorizontalFlipper flipper;
    private Float startX;
    private Float startY;
    private float deltaX;
    private float deltaY;
}
