/*
 * Shows progress while an SMS code resend request runs and, when the response arrives, calls start
 * on the details view's smsTimer.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.content.Context;

import ru.drasanor.mobilebanking.android.ui.support.RequestTaskBase;

final class ResendCodeCallback extends RequestTaskBase
{
	private AuthDetailsView detailsView;

	public ResendCodeCallback(AuthDetailsView view, Context context)
	{
		super(context);
		detailsView = view;
		showProgress();
	}

	@Override
	public void onResponse(Object result)
	{
		detailsView.smsTimer.start();
	}
}
