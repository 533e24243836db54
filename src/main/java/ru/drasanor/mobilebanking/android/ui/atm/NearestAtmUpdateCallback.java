/*
 * Tracks an update request for NearestAtmWidget. The widget shows progress while it runs and any
 * error goes to a dialog. On finish the progress is hidden and the nearest ATMs are loaded again.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

import unnamed.ProxyMethodCallback;

final class NearestAtmUpdateCallback extends ProxyMethodCallback {

	private NearestAtmWidget widget;

	NearestAtmUpdateCallback(NearestAtmWidget widget) {
		this.widget = widget;
	}

	@Override
	public final void onStart() {
		widget.showProgress(true);
	}

	@Override
	public final void onError(Throwable error) {
		DialogUtils.showError(widget.getContext(), error);
	}

	@Override
	public final void onFinish() {
		widget.showProgress(false);
		widget.loadNearestAtms();
	}

}
