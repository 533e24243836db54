/*
 * Drives NearestAtmWidget through one nearest-ATM request. Progress is shown on start and hidden
 * on finish, errors appear as a dialog, and the resulting ATM is shown with the Location given at
 * construction.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.location.Location;

import ru.drasanor.mobilebanking.protocol.atm.Atm;

import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

import unnamed.ProxyMethodCallback;

final class NearestAtmCallback extends ProxyMethodCallback {

	private NearestAtmWidget widget;
	private Location location;

	public NearestAtmCallback(NearestAtmWidget widget, Location location) {
		this.widget = widget;
		this.location = location;
	}

	@Override
	public final void onStart() {
		widget.showProgress(true);
	}

	@Override
	public final void onError(Throwable thrown) {
		DialogUtils.showError(widget.getContext(), thrown);
	}

	@Override
	public final void onFinish() {
		widget.showProgress(false);
	}

	@Override
	public final void onSuccess(Object obj /* types: Atm */) {
		// The result is cast to Atm, so the request must deliver a single ATM, not a list.
		Atm result = (Atm) obj;
		widget.showNearestAtm(result, location);
	}

}
