/*
 * Task posted by MapTabChangeListener that calls AtmsActivity.centerOnSearchOrMyLocation for that
 * listener's activity.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

final class MapRefreshRunnable implements Runnable {

	private MapTabChangeListener tabListener;

	MapRefreshRunnable(MapTabChangeListener tabListener) {
		this.tabListener = tabListener;
	}

	@Override
	public final void run() {
		AtmsActivity.centerOnSearchOrMyLocation(tabListener.activity);
	}
}
