/*
 * Key listener that restarts the owner's timer on every key event and returns false, so the view
 * still handles the key normally.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

final class KeyListener
        implements android.view.View.OnKeyListener {

    private HierarchyListener owner;

    private KeyListener(byte byte0) {
    }

    KeyListener(HierarchyListener hierarchylistener) {
        this((byte) 0);
        owner = hierarchylistener;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyevent) {
        owner.timer.restart();
        return false;
    }
}
