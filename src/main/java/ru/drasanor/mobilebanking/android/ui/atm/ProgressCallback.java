package ru.drasanor.mobilebanking.android.ui.atm;

import android.app.ProgressDialog;
import android.content.Context;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

import unnamed.ProxyMethodCallback;

/**
 * Shows a progress dialog on start and dismisses it on finish
 */
public class ProgressCallback extends ProxyMethodCallback {

	/**
	 * Set in onStart; onFinish requires onStart to have run first.
	 */
	private ProgressDialog progressDialog;
	private Context context;


	public ProgressCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onError(Throwable error) {
		DialogUtils.showError(context, error);
	}

	@Override
	public final void onStart() {
		progressDialog = DialogUtils.showLoadingDialog(context, R.string.loading);
	}

	@Override
	public final void onFinish() {
		progressDialog.dismiss();
		// Runs after dismissal so the activity's handler sees no loading dialog.
		onComplete();
	}

	/**
	 * Run after the progress dialog is dismissed
	 */
	public void onComplete() {
	}

}
