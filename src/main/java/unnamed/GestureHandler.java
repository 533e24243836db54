/*
 * Turns raw touch events into callbacks on a GestureListener. handleTouch first offers each event
 * to a GestureDetector that calls back into this class. Only events the detector does not consume
 * are tracked here as down, up and drag. A double tap is reported only if the second touch stays
 * near its start, and a long hold during a double tap is ignored.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import ru.yandex.yandexmapkit.utils.Utils;

public class GestureHandler implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {

    protected GestureDetector detector;
    protected GestureListener listener;
    protected boolean scrolling = false;
    protected boolean touching = false;
    protected boolean moved = false;
    /**
     * lastX and lastY hold the previous drag point; both being zero means no point has been
     * recorded since the last down.
     */
    protected float lastX = 0.0F;
    protected float lastY = 0.0F;
    private boolean longPressed = false;
    private boolean doubleTapPending = false;
    /**
     * downX and downY hold the second tap's down point, truncated to whole pixels, for the
     * distance check on later moves.
     */
    private int downX;
    private int downY;

    public GestureHandler(Context context, GestureListener gesturelistener) {
        detector = new GestureDetector(context, this);
        listener = gesturelistener;
    }

    public void handleTouch(MotionEvent motionevent) {
        if (listener == null)
            return;
        boolean handled = detector.onTouchEvent(motionevent);
        // событие уже обработано детектором жестов
        if (handled)
            return;

        switch (motionevent.getAction()) {
            // Zeroing lastX and lastY marks that no move position has been recorded yet.
            case MotionEvent.ACTION_DOWN:
                lastY = lastX = 0.0F;
                touching = true;
                scrolling = true;
                return;

            case MotionEvent.ACTION_UP:
                listener.onUp(motionevent.getX(), motionevent.getY());
                touching = false;
                return;

            // (0,0) is the "no position yet" marker, so the first move only records its
            // position. A real position of exactly (0,0) is also treated as a first move.
            case MotionEvent.ACTION_MOVE:
                if (touching) {
                    if (lastX == lastY && lastY == 0.0F) {
                        lastX = motionevent.getX();
                        lastY = motionevent.getY();
                        return;
                    }
                    float x = motionevent.getX();
                    float y = motionevent.getY();
                    // Deltas are negated when passed on. Going from (100,200) to (110,190) gives
                    // dx 10 and dy -10, so onScroll receives (-10, 10, 100, 200).
                    float dx = x - lastX;
                    float dy = y - lastY;
                    listener.onScroll(-dx, -dy, lastX, lastY);
                    lastX = x;
                    lastY = y;
                    moved = true;
                    return;
                }
                break;

            default:
                return;
        }

    }

    @Override
    public boolean onDoubleTap(MotionEvent motionevent) {
        // Returning true consumes the second tap's down event, so handleTouch skips its down
        // branch for it; the double tap itself is reported from onDoubleTapEvent on release.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionevent) {
        switch (motionevent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) motionevent.getX();
                downY = (int) motionevent.getY();
                doubleTapPending = true;
                // Setting longPressed makes onLongPress ignore a long hold on the second tap.
                longPressed = true;
                return true;

            case MotionEvent.ACTION_UP:
                if (doubleTapPending)
                    listener.onDoubleTap(motionevent.getX(), motionevent.getY());
                doubleTapPending = false;
                longPressed = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int x = (int)motionevent.getX();
                int y = (int)motionevent.getY();
                // палец ушел за пределы квадрата 10x10 вокруг точки касания
                if (!(Utils.a(downX - 5, downY - 5, 10, 10, x, y))) {
                    doubleTapPending = false;
                    longPressed = true;
                }
                // Returning false leaves the move unconsumed, so handleTouch still receives it.
                return false;
            default:
                return true;
        }
    }

    @Override
    public boolean onDown(MotionEvent motionevent) {
        listener.onDown(motionevent.getX(), motionevent.getY());
        // Returning false lets a first down event reach handleTouch, which resets the drag state
        // there.
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float velocityX, float velocityY) {
        if (listener != null) {
            listener.onFling(velocityX, velocityY);
            // The fling fires on the up event and returning true consumes it, so handleTouch's up
            // branch is skipped and onUp is sent here instead.
            listener.onUp(motionevent1.getX(), motionevent1.getY());
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionevent) {
        if(listener != null) {
            if(longPressed) return;
            if(scrolling) {
                float x = motionevent.getX();
                float y = motionevent.getY();
                listener.onLongPress(x, y);
                lastX = x;
                lastY = y;
            }
        }
    }

    @Override
    public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float distanceX, float distanceY) {
        // Returning false leaves drags to handleTouch, which computes its own deltas from lastX
        // and lastY.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionevent) {
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionevent) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionevent) {
        if(listener != null) {
            float x = motionevent.getX();
            float y = motionevent.getY();
            listener.onSingleTapUp(x, y);
        }
        // Returning true consumes the tap's up event, so handleTouch does not send a second onUp
        // for it.
        return true;
    }
}
