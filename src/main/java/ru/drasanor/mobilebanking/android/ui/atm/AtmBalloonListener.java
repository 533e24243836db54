package ru.drasanor.mobilebanking.android.ui.atm;

import android.location.Location;
import android.view.View;

import ru.drasanor.mobilebanking.protocol.atm.Atm;
import ru.yandex.yandexmapkit.overlay.balloon.BalloonItem;
import ru.yandex.yandexmapkit.overlay.balloon.OnBalloonListener;

/**
 * Balloon handler for one ATM. The text and the click effect follow the action type resolved each
 * time the balloon opens.
 */
final class AtmBalloonListener implements OnBalloonListener {
	
	private final Atm atm;
	
	private AtmOverlay overlay;

	private Location userLocation;

	private Location atmLocation;

	private int lastActionType;
	
	/**
	 * Creates a listener for an Atm balloon. 
	 * @param atm the Atm to display the balloon for
	 */
	public AtmBalloonListener(AtmOverlay overlay, Atm atm) {
		this.overlay = overlay;
		// Until the balloon is first shown, a click opens the ATM details.
		this.lastActionType = 1;
		this.atm = atm;
		// Empty placeholders that the first onBalloonShow replaces.
		userLocation = new Location("");
		atmLocation = new Location("");
	}

	/**
	 * Updates the balloon text for the resolved action.
	 */
	@Override
    public final void onBalloonShow(BalloonItem item) {
		// Index 0 is used as the user location and index 1 as the ATM location.
		Location[] locations = 
			AtmsActivity.getAreaAroundAtm(overlay.activity, atm);
		userLocation = locations[0];
		atmLocation = locations[1];
		lastActionType = 
			overlay.activity.atmService.countAtms(userLocation, atmLocation);
		item.setText(
			AtmsActivity.getAtmsDescription(overlay.activity, lastActionType, userLocation, atmLocation));
    }

	/**
	 * Views the Atm details or the list of ATMs.
	 */
	@Override
    public final void onBalloonViewClick(BalloonItem item, View view) {
		// Type 1 opens this ATM's details; any other type opens the ATM list for the stored
		// locations.
		if (lastActionType == 1) {
        	AtmDetailsActivity.start(overlay.activity, atm);
		} else {
			AtmsListActivity.start(overlay.activity, userLocation, atmLocation, overlay.activity.lastLocation);
		}
    }

	@Override
    public final void onBalloonHide(BalloonItem arg0) {
	    // not used
    }

	@Override
    public final void onBalloonAnimationStart(BalloonItem arg0) {
		// not used
    }

	@Override
    public final void onBalloonAnimationEnd(BalloonItem arg0) {
		// not used
    }
	
}
