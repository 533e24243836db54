/*
 * Listens for the result of sending an ATM problem report. A response shows a confirmation dialog
 * whose button closes ReportAtmProblemActivity. Completion dismisses the activity's progress
 * dialog, regardless of invocationSuccess.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.content.Context;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

import unnamed.ContextErrorListener;

final class ReportAtmProblemCallback extends ContextErrorListener {

	private ReportAtmProblemActivity activity;


	public ReportAtmProblemCallback(ReportAtmProblemActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResponse(Object obj) {
		FinishOnClickListener clickListener = new FinishOnClickListener(activity);
		// Finishing is left to the dialog button so the user sees the confirmation first.
		DialogUtils.showDialog(activity, R.string.atm_problem_message_is_sent, clickListener);
	}

	@Override
	public final void onComplete(boolean invocationSuccess) {
		activity.progressDialog.dismiss();
	}

}
