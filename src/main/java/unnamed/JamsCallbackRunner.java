/*
 * Runnable that, when run, hands the Informer given at construction to a() on the map controller's
 * semaphore button.
 */
package unnamed;

import ru.yandex.yandexmapkit.MapController;

public final class JamsCallbackRunner implements Runnable {
    private Informer callback;
    private MapController mapController;

    public JamsCallbackRunner(MapController mapController,
    Informer callback) {
        this.mapController = mapController;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.mapController.semaphoreButton.a(this.callback);
    }
}
