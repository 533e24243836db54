/*
 * Closes the problem-report activity when any button of the dialog it is attached to is pressed.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {

	private ReportAtmProblemActivity activity;

	FinishOnClickListener(ReportAtmProblemActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
