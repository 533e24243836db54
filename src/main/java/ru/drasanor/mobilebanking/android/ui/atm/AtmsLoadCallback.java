package ru.drasanor.mobilebanking.android.ui.atm;

import android.util.Log;

import java.util.List;

import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.protocol.atm.Atm;

import unnamed.ProxyMethodCallback;

/**
 * Result of an ATM load request. On success the map overlay is updated; on failure the error is
 * logged and shown in a dialog.
 */
final class AtmsLoadCallback extends ProxyMethodCallback {

	private AtmsActivity activity;

	AtmsLoadCallback(AtmsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object value) {
		// The success value must be a List<Atm>; the cast is not checked.
		@SuppressWarnings("unchecked") List<Atm> atms = (List<Atm>) value;
		AtmsActivity.setAtms(activity, atms);
	}

	@Override
	public final void onError(Throwable e) {
		Log.e(AtmsActivity.TAG, "Cannot filter atms", e);
		DialogUtils.showError(activity, e);
	}

}
