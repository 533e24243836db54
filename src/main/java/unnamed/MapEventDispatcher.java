/*
 * Runs as the consumer thread for map events. It takes queued events one at a time from the shared
 * map model and hands each to every registered listener. The queue is guarded by the
 * synObjectAction lock, and the listener list by its own monitor.
 */
package unnamed;

import java.util.Iterator;

import ru.yandex.yandexmapkit.MapModel;
import ru.yandex.yandexmapkit.map.MapEvent;
import ru.yandex.yandexmapkit.map.OnMapListener;

public final class MapEventDispatcher implements Runnable {

    public MapEventDispatcher(MapModel mapModel) {
        model = mapModel;
    }

    @Override
    public final void run() {
        do {
            // The loop stops only once the model is flagged destroyed. That flag is read only
            // here, at the top of each pass.
            if (!model.destroyed) {
                MapEvent event;
                try {
                    synchronized (model.synObjectAction) {
                        if (!model.mListYMapEvent.isEmpty()) {
                            event = (MapEvent) model.mListYMapEvent.getFirst();
                            model.mListYMapEvent.remove(event);
                        } else {
                            event = null;
                            // The thread sleeps until something calls notify on synObjectAction.
                            // After waking it loops back with a null event so the destroyed flag
                            // is checked again.
                            model.synObjectAction.wait();
                        }
                    }
                    if (event == null) {
                        continue;
                    }
                    // Delivery happens after the queue lock is released, so producers can keep
                    // queuing while listeners run. Holding the list monitor stops the list from
                    // changing mid-iteration.
                    synchronized (model.mYMapListeners) {
                        OnMapListener listener;
                        // The update clause of the for header makes the call, so each listener is
                        // invoked right after it is fetched.
                        for (Iterator iterator = model.mYMapListeners.iterator(); iterator.hasNext(); listener.onMapActionEvent(event)) {
                            listener = (OnMapListener) iterator.next();
                        }

                    }
                } catch (Exception e) {
                    // Any exception, including an interrupt during wait, skips the rest of the
                    // listeners for that event and resumes the loop.
                    continue;
                }
            } else {
                return;
            }
        } while (true);
    }

    private MapModel model;
}
