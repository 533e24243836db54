/*
 * A ProgressDialog whose dismiss catches IllegalArgumentException, as thrown when its window is
 * already detached, and logs it. The constructor always applies R.style.alertDialogStyle.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import ru.drasanor.mobilebanking.android.R;

final class SafeProgressDialog extends ProgressDialog {

	public SafeProgressDialog(Context context, int theme) {
		super(context, R.style.alertDialogStyle);
	}
	
	@Override
	public final void dismiss() {
		try {
			super.dismiss();
		} catch (IllegalArgumentException e) {
			Log.e("Dialogs", "Error during safe dismissing of the dialog", e);
		}
	}
}
