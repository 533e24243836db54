/*
 * Holds a start and an end Location and, when run, asks RouteToAtmMapActivity to zoom to both.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.location.Location;

final class RouteToAtmRunnable implements Runnable {

	private RouteToAtmMapActivity activity;
	private Location from, to;


	RouteToAtmRunnable(RouteToAtmMapActivity activity, Location from, Location to) {
		this.activity = activity;
		this.from = from;
		this.to = to;
	}

	@Override
	public final void run() {
		activity.zoomToLocations(from, to);
	}
}
