/*
 * Routes clicks from the map's buttons to the MapController: zoom in, zoom out, find my location
 * through the overlay manager, or toggle traffic jam visibility for the semaphore button. Views
 * other than these four are ignored.
 */
package unnamed;

import android.view.View;

import ru.yandex.yandexmapkit.MapController;

public final class MapButtonsClickListener implements View.OnClickListener {
    private MapController mapController;

    public MapButtonsClickListener(MapController paramMapController) {
        this.mapController = paramMapController;
    }

    @Override
    public final void onClick(View paramView) {
        if (paramView.equals(this.mapController.zoomInButton)) {
            this.mapController.zoomIn();
            return;
        }

        if (paramView.equals(this.mapController.zoomOutButton)) {
            this.mapController.zoomOut();
            return;
        }

        if (paramView.equals(this.mapController.findMeButton)) {
            this.mapController.mOverlayManager.getMyLocation().findMe();
            return;
        }

        if (paramView.equals(this.mapController.semaphoreButton)) {
            // The new visibility is the opposite of the jams layer's current state.
            this.mapController.setJamsVisible(!this.mapController.jams.isVisible());
        }
    }
}
