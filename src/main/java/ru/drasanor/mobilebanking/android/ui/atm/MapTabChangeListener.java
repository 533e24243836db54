/*
 * Watches tab switches in AtmsActivity. When the current tab view is the map tab, it posts a
 * MapRefreshRunnable to the map host, so the call runs later on that view's queue rather than
 * inside the tab change.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.widget.TabHost;

import ru.drasanor.mobilebanking.android.R;

final class MapTabChangeListener implements TabHost.OnTabChangeListener {

	final AtmsActivity activity;

	MapTabChangeListener(AtmsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTabChanged(String tabId) {
		boolean isOnMapTabActive = activity.tabLayout.getCurrentView().getId() == R.id.mapViewTab;
		if (isOnMapTabActive) {
			activity.mapHost.post(new MapRefreshRunnable(this));
		}
	}
}
