/*
 * Turns a dialog cancel into a negative-button click on the wrapped listener, doing nothing when
 * no listener was given.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.content.DialogInterface;

final class NullableCancelListener implements DialogInterface.OnCancelListener {

	private DialogInterface.OnClickListener listener;
	
	NullableCancelListener(DialogInterface.OnClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		if (listener != null)
			listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
