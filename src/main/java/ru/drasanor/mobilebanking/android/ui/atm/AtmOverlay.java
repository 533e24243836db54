/*
 * Keeps the map's ATM markers in step with the latest ATM list. Each call to updateOverlayItems
 * adds a marker item for every ATM not yet shown and removes items whose ATM is no longer in the
 * list. ATMs are matched by near-equal coordinates and a case-insensitive address rather than by
 * object identity, so a freshly loaded copy of an ATM that is already shown keeps its existing
 * marker.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.protocol.atm.Atm;
import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.OverlayItem;

/**
 * Overlay that displays ATMs.
 */
final class AtmOverlay extends Overlay {
	
	/**
	 * Parent activity, which the items and balloon listeners use for context and services.
	 */
	final AtmsActivity activity;
	
	/**
	 * Shared marker drawable; every AtmOverlayItem uses it as its icon and to compute its vertical
	 * offset.
	 */
	Drawable marker;

	/**
	 * Creates Atm overlay.
	 * @param activity the parent activity for context information
	 * @param mapController the map controller
	 */
	public AtmOverlay(AtmsActivity activity, MapController mapController) {
		super(mapController);
		this.activity = activity;
		this.marker = activity.getResources().getDrawable(R.drawable.atm_marker);
	}

	/**
	 * Update Atm overlay items.
	 * Add new items and remove old.
	 */
    public final void updateOverlayItems(List<Atm> atms) {
    	List<OverlayItem> overlayItems = getOverlayItems();
    	
        // Snapshot of the ATMs already on the map, taken before any additions, so the add pass
        // compares only against items that existed before this call.
        List<Atm> atmsAdded = new ArrayList<Atm>();
        for (OverlayItem overlayItem : overlayItems) {
            atmsAdded.add(((AtmOverlayItem) overlayItem).atm);
        }
        
        for (Atm atm : atms) {
            if (!containsAtm(atmsAdded, atm)) {
                addOverlayItem(new AtmOverlayItem(this, atm));
            }
        }

        for (OverlayItem overlayItem : overlayItems) {
            if (!containsAtm(atms, ((AtmOverlayItem) overlayItem).atm)) {
                removeOverlayItem(overlayItem);
            }
        }
    }

    private static boolean containsAtm(List<Atm> atms, Atm newAtm) {
        for (Atm atm : atms) {
            // Both coordinates must agree within 0.00001 degrees and the addresses must match
            // ignoring case; e.g. latitude 55.750000 against 55.750005 differs by 0.000005 and
            // counts as the same ATM.
            if (Math.abs(atm.getLatitude() - newAtm.getLatitude()) < 0.00001 &&
                    Math.abs(atm.getLongitude() - newAtm.getLongitude()) <= 0.00001 &&
                    atm.getAddress().equalsIgnoreCase(newAtm.getAddress())) {
                return true;
            }
        }
        return false;
    }
}
