/*
 * OverlayItem that sets its own priority to 127 on construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

public final class LogoOverlayItem extends OverlayItem {
    public LogoOverlayItem(GeoPoint geoPoint, Drawable drawable) {
		super(geoPoint, drawable);
		
		// 127 is the highest byte value.
		setPriority((byte) 127);
	}

}
