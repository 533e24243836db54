/*
 * Forwards an address the user picked to AtmsActivity.showSearchResult, together with the activity
 * this listener was created for.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.location.Address;

class AtmsAddressSelectListener implements ru.drasanor.mobilebanking.android.ui.support.view.AddressSelectListener {

	private AtmsActivity activity;

	AtmsAddressSelectListener(AtmsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAddressSelected(Address address) {
		AtmsActivity.showSearchResult(activity, address);
	}
}
