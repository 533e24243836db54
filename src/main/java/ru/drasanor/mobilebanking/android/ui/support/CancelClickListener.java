/*
 * Turns a dialog cancel into a negative-button click on the wrapped listener; the listener must
 * not be null, because onCancel calls it without a check.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnCancelListener {

	private DialogInterface.OnClickListener listener;
	
	CancelClickListener(DialogInterface.OnClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		// The which argument is BUTTON_NEGATIVE, so one handler can treat cancel and the negative
		// button the same way.
		listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
