/*
 * Click listener that opens SendStatementReportActivity for the statement shown in a
 * UserObjectView. It passes the view's model, statement dates, range and hold-transactions flag,
 * together with the activity's toolbar setting.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.view.View;

final class SendReportClickListener implements View.OnClickListener {

	private final UserObjectView view;
	private UserObjectDetailsActivity activity;

	public SendReportClickListener(UserObjectDetailsActivity activity, UserObjectView view)
	{
		this.activity = activity;
		this.view = view;
	}

	@Override
	public final void onClick(View view)
	{
		// The clicked view parameter shadows the field, so this.view is the UserObjectView given
		// at construction.
		SendStatementReportActivity.start(activity, this.view.getModel(), activity.shouldShowToolbar(),
				this.view.getStatementFrom(), this.view.getStatementTo(), this.view.getStatementRange(),
				this.view.isHoldTransactionsChecked());
	}
}
