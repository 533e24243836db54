/*
 * Wires inactivity tracking into a view tree. attachListeners walks the tree and installs this
 * object as the hierarchy listener of every ViewGroup, so children added later get wired too. It
 * gives each EditText the shared TextChangeWatcher, which restarts the timer on every edit.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

final class HierarchyListener
        implements ViewGroup.OnHierarchyChangeListener {
    /**
     * Package-private so that the watcher and the touch and key listeners can restart the timer
     * through their owner.
     */
    Timer2 timer;
    private boolean listenAllInputs;
    private TextChangeWatcher textWatcher;

    HierarchyListener(Timer2 timer2, boolean flag) {
        timer = timer2;
        textWatcher = new TextChangeWatcher(this);
        listenAllInputs = false;
    }

    @Override
    public final void onChildViewAdded(View view, View view1) {
        attachListeners(view1);
    }

    @Override
    public final void onChildViewRemoved(View view, View view1) {
    }

    public final void attachListeners(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewgroup = (ViewGroup) view;
            // This replaces any hierarchy listener the group already had.
            viewgroup.setOnHierarchyChangeListener(this);
            for (int i = 0; i < viewgroup.getChildCount(); i++) {
                View view1 = viewgroup.getChildAt(i);
                attachListeners(view1);
            }

        } else {
            if (view instanceof EditText) {
                EditText edittext = (EditText) view;
                // повторная регистрация не дублирует слушателя
                edittext.removeTextChangedListener(textWatcher);
                edittext.addTextChangedListener(textWatcher);
            }
            if (listenAllInputs) {
                view.setOnTouchListener(new TouchListener(this));
                view.setOnKeyListener(new KeyListener(this));
            }
        }
    }
}
