/*
 * Sets up inactivity tracking: builds an AlarmTimer with the given period, and watch wires every
 * view under a root so that edits restart it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class TimeoutManager {
    private Timer2 timer;
    private HierarchyListener listener;

    public TimeoutManager(Context context, long l) {
        timer = new AlarmTimer(context, l);
        listener = new HierarchyListener(timer, false);
    }

    public final Timer2 getTimer() {
        return timer;
    }

    public final void watch(View view) {
        listener.attachListeners(view);
    }
}
