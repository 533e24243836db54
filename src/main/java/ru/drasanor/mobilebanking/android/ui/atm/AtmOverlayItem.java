/*
 * Map marker for one ATM, placed at the ATM's point with the overlay's shared drawable and
 * carrying a balloon whose AtmBalloonListener sets and handles the balloon text.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import ru.drasanor.mobilebanking.protocol.atm.Atm;
import ru.yandex.yandexmapkit.overlay.balloon.BalloonItem;

import com.welrotec.android.map.yandex.SafeOverlayItem;

import unnamed.AtmPacketStream;

final class AtmOverlayItem extends SafeOverlayItem {

	final Atm atm;
	
	/**
	 * Creates an overlay item for the given Atm.
	 */
	public AtmOverlayItem(AtmOverlay atmOverlay, Atm atm) {
		super(AtmPacketStream.toGeoPoint(atm), atmOverlay.marker);
		this.atm = atm;
		BalloonItem balloonItem = new BalloonItem(atmOverlay.activity, AtmPacketStream.toGeoPoint(atm));
		balloonItem.setOnBalloonListener(new AtmBalloonListener(atmOverlay, atm));
		setBalloonItem(balloonItem);
		// Offsets the item by half the marker's intrinsic height.
		setOffsetY(atmOverlay.marker.getIntrinsicHeight() / 2);
	}

}
