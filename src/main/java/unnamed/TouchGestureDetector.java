/*
 * Turns raw MotionEvents into pan, pinch-zoom, single-tap and two-finger-tap callbacks on the
 * listener. handleTouch records the pointer count and, while two fingers are down, both finger
 * positions; it then offers the event to the inherited detector and does its own handling only if
 * the detector does not consume it. Pinch scale is the current finger distance divided by the
 * distance when the second finger landed, and the focus point is their midpoint. onSingleTapUp and
 * onFling read the state left by handleTouch.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public final class TouchGestureDetector extends GestureHandler {

    /** Indicates whether scaling operation is active. */
    private boolean scaling = false;

    /** Initial span (for scaling). */
    private float initialSpan;

    /** First finger's X (for scaling). */
    private float firstX;
    /** First finger's Y (for scaling). */
    private float firstY;

    /** Second finger's X (for scaling). */
    private float secondX;
    /** Second finger's Y (for scaling). */
    private float secondY;

    /** Number of pointers currently in contact with the screen. */
    private int pointerCount;

    /**
     * Highest pointer count seen in the current gesture; it is set back to 1 on ACTION_UP.
     */
    private int maxPointers;

    /**
     * Set when the second finger lands and cleared by a pinch move more than 250 ms later, so only
     * a quick two-finger touch counts as a tap.
     */
    private boolean twoFingerTapCandidate = false;

    /**
     * Time in milliseconds when the second finger landed, used for that 250 ms check.
     */
    private long lastScaleTime;

    /**
     * Constructor.
     *
     * @param context  context
     * @param listener listener
     */
    public TouchGestureDetector(Context context, GestureListener listener) {
        super(context, listener);
    }

    @Override
    public void handleTouch(MotionEvent e) {
        pointerCount = e.getPointerCount();

        if (pointerCount > maxPointers) {
            maxPointers = pointerCount;
        }

        // Positions are captured only while exactly two pointers are down, and before the switch
        // below, so ACTION_POINTER_DOWN and ACTION_MOVE use the current event's positions; with
        // three or more fingers the last two-finger positions are kept.
        if (maxPointers >= 2) {
            if (pointerCount == 2) {
                firstX = e.getX(0);
                firstY = e.getY(0);
                secondX = e.getX(1);
                secondY = e.getY(1);
            }
        }

        if (listener != null) {

            // Events the detector consumes skip the handling below.
            if (detector.onTouchEvent(e)) {
                //ignore
            } else {
                switch (e.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // lastX and lastY at 0 mark that no anchor exists yet, so the first
                        // ACTION_MOVE stores a position instead of scrolling.
                        lastX = 0;
                        lastY = 0;
                        touching = true;
                        scaling = false;
                        scrolling = true;
                        break;

                    case MotionEvent.ACTION_UP:
                        listener.onUp(e.getX(), e.getY());
                        touching = false;
                        maxPointers = 1;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        // getPointerCount still includes the finger being lifted, so 2 means one
                        // finger remains; pinching ends and panning restarts from a fresh anchor.
                        if (pointerCount == 2) {
                            scaling = false;
                            touching = true;
                            lastX = 0;
                            lastY = 0;
                            listener.onScaleEnd();
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        if (pointerCount == 2) {
                            // The starting span is the distance between the two fingers: fingers
                            // at (100,100) and (400,500) give dX -300, dY -400 and a span of 500.
                            float dX = firstX - secondX;
                            float dY = firstY - secondY;
                            float newSpan = (float) Math.sqrt(dX * dX + dY * dY);
                            initialSpan = newSpan;
                            // A zero span is raised to 1 so the scale division in ACTION_MOVE
                            // never divides by zero.
                            if (initialSpan == 0) {
                                initialSpan = 1;
                            }

                            // The focus is the midpoint, (250,300) for the fingers above.
                            float focusX = (firstX + secondX) / 2;
                            float focusY = (firstY + secondY) / 2;
                            listener.onScaleBegin(focusX, focusY);
                            scaling = true;
                            touching = false;
                            scrolling = false;

                            lastScaleTime = System.currentTimeMillis();
                            twoFingerTapCandidate = true;
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (scaling) {
                            float dX = firstX - secondX;
                            float dY = firstY - secondY;
                            float newSpan = (float) Math.sqrt(dX * dX + dY * dY);

                            float focusX = (firstX + secondX) / 2;
                            float focusY = (firstY + secondY) / 2;

                            // Scale is relative to the start of the pinch, not the previous move:
                            // fingers spreading from 500 to 750 apart give 1.5.
                            float newScale = newSpan / initialSpan;

                            listener.onScale(focusX, focusY, newScale);
                            moved = false;
                            // A pinch still moving more than 250 ms after the second finger landed
                            // is no longer a tap candidate.
                            if (System.currentTimeMillis() - lastScaleTime > 250) {
                                twoFingerTapCandidate = false;
                            }
                        } else if (touching) {
                            if (lastX == 0 && lastY == 0) {
                                lastX = e.getX();
                                lastY = e.getY();
                            } else {
                                float newX = e.getX();
                                float newY = e.getY();

                                float dx = newX - lastX;
                                float dy = newY - lastY;

                                // Deltas are negated, so dragging right from x 100 to 110 reports
                                // -10, with the previous position passed as the origin.
                                listener.onScroll(-dx, -dy, lastX, lastY);

                                lastX = newX;
                                lastY = newY;

                                moved = true;
                            }
                        }
                        break;
                }
            }
            // Placed after the detector call, so during that call maxPointers still holds the
            // gesture's maximum; it also runs when the detector consumed the event, which skips
            // the switch above.
            switch (e.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    maxPointers = 1;
                    break;
            }
        }
    }

    /**
     * Flings reach the base handler only when the last move was a pan, because a pinch move leaves
     * moved false.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // avoid fling if there was a scaling
        return moved ? super.onFling(e1, e2, velocityX, velocityY) : true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (listener != null) {
            // A two-finger tap needs the gesture to have peaked at exactly two pointers, one
            // pointer in the final event and the tap window still open; it is reported at the
            // midpoint of the last two-finger positions, and maxPointers is reset so it fires
            // once.
            if (maxPointers == 2 && pointerCount == 1 && twoFingerTapCandidate) {
                maxPointers = 1;

                float focusX = (firstX + secondX) / 2;
                float focusY = (firstY + secondY) / 2;

                listener.onTwoFingersSingleTap(focusX, focusY);
            } else if (maxPointers == 1) {
                float x = e.getX();
                float y = e.getY();
                listener.onSingleTapUp(x, y);
            }
        }

        // Returns true whether or not a callback fired.
        return true;
    }
}
