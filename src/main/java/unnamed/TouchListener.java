/*
 * Touch listener that restarts the owner's timer on every touch and returns false, so the view
 * still handles the touch normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class TouchListener
        implements android.view.View.OnTouchListener {

    private HierarchyListener owner;

    private TouchListener(byte byte0) {
    }

    TouchListener(HierarchyListener hierarchylistener) {
        this((byte) 0);
        owner = hierarchylistener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        owner.timer.restart();
        return false;
    }
}
