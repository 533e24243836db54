/*
 * Click handler for the load-more row; it asks the adapter for the next page and keeps the ATMs
 * already shown.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {

	private AtmListAdapter adapter;

	LoadMoreClickListener(AtmListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.loadAtms(false);
	}
}
