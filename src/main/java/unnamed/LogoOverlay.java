/*
 * Overlay holding a single logo item that is repositioned on every draw pass. prepareDraw computes
 * a screen point from the measured map height and the item's center offsets, then returns the
 * superclass draw list.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.R;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

public final class LogoOverlay extends Overlay {
    private LogoOverlayItem logoItem;

    public LogoOverlay(MapController mapController) {
        super(mapController);
        // -128 is the lowest byte value.
        setPriority((byte) -128);
        Context context = mapController.getContext();
        logoItem = new LogoOverlayItem(new GeoPoint(0.0D, 0.0D),
                context.getResources().getDrawable(R.drawable.ymk_ya_logo));
        addOverlayItem(logoItem);
        // The item is added through addOverlayItem and also to d_2.
        d_2.add(logoItem);
    }

    @Override
    public final List prepareDraw() {
        // Keeps the logo 10 pixels from the bottom-left corner of the map view.
        float sWidth = 0;
        // Example: measured height 800 with offsetCenterY 20 gives y = 770; x is offsetCenterX +
        // 10.
        float sHeight = getMapController().getMapView().getMeasuredHeight();
        sWidth = sWidth + logoItem.getOffsetCenterX() + 10;
        sHeight = sHeight - logoItem.getOffsetCenterY() - 10;
        logoItem.setScreenPoint(new ScreenPoint(sWidth, sHeight));
        return super.getPrepareDrawList();
    }
}
