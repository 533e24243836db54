/*
 * Runnable that matches the map's zoom buttons to the current zoom level: zoom-in is disabled at
 * 17, zoom-out at 1, and both are enabled in between.
 */
package unnamed;

import ru.yandex.yandexmapkit.MapController;

public final class ZoomButtonsUpdater implements Runnable {
    
    private MapController controller;

    public ZoomButtonsUpdater(MapController controller) { this.controller = controller; }

    @Override
    public void run() {
        // Does nothing when the controller has no screen buttons.
        if (controller.screenButtons != null) {
            // Zoom-out is re-enabled only when zoom-in was still enabled on entry; if zoom-in was
            // already off, neither button is touched.
            if (controller.mMapModel.getZoom() == 17) {
                if (controller.zoomInButton.isEnabled()) {
                    controller.zoomInButton.setEnabled(false);
                    if (!controller.zoomOutButton.isEnabled())
                        controller.zoomOutButton.setEnabled(true);
                }
            } else if (controller.mMapModel.getZoom() == 1) {
                // Mirror of the upper bound: zoom-in is re-enabled only when zoom-out was still
                // enabled on entry.
                if (controller.zoomOutButton.isEnabled()) {
                    controller.zoomOutButton.setEnabled(false);
                    if (!controller.zoomInButton.isEnabled())
                        controller.zoomInButton.setEnabled(true);
                }
            } else {
                // Example: at zoom 10 both buttons end up enabled; the isEnabled checks avoid
                // redundant setEnabled calls.
                if (!controller.zoomOutButton.isEnabled())
                    controller.zoomOutButton.setEnabled(true);
                if (!controller.zoomInButton.isEnabled())
                    controller.zoomInButton.setEnabled(true);
            }
        }
    }
}
