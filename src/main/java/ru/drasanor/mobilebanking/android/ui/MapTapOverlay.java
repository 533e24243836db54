package ru.drasanor.mobilebanking.android.ui;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

final class MapTapOverlay extends Overlay {

    private ManualLocationSettingsMapActivity mapActivity;

    public MapTapOverlay(final ManualLocationSettingsMapActivity mapActivity, final MapController mapController) {
        super(mapController);
        this.mapActivity = mapActivity;
    }

    @Override
    public final boolean onDoubleTap(final float x, final float y) {
        // Reporting the double tap as handled keeps it from being passed on to other handlers.
        return true;
    }

    @Override
    public final boolean onSingleTapUp(final float x, final float y) {
        // Converts the tapped screen point to a map coordinate and asks to confirm it as the
        // location; the tap is always reported as handled.
        mapActivity.confirmLocation(mapActivity.mapHost.getMapController().getGeoPoint(new ScreenPoint(x, y)));
        return true;
    }
}
