/*
 * Text watcher shared by every EditText under one HierarchyListener; each text change restarts the
 * owner's timer, so typing pushes the timeout back.
 */
package unnamed;

import ru.drasanor.mobilebanking.android.ui.support.EmptyTextWatcher;

final class TextChangeWatcher extends EmptyTextWatcher {
    private HierarchyListener owner;

    private TextChangeWatcher(byte byte0) {
    }

    TextChangeWatcher(HierarchyListener hierarchylistener) {
        this((byte) 0);
        owner = hierarchylistener;
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        owner.timer.restart();
    }
}
