/*
 * Receives the reply to the LoginStart sent by LoginActivity, showing progress while it is
 * pending. A ConfirmLogin reply is passed on to LoginActivity.onLoginStarted, and errors are split
 * by type in handleError.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.content.Context;

import ru.drasanor.mobilebanking.android.ui.support.RequestTaskBase;
import ru.drasanor.mobilebanking.protocol.security.ConfirmLogin;
import ru.drasanor.mobilebanking.protocol.security.LoginStart;

import unnamed.ServerErrorException;

final class LoginStartCallback extends RequestTaskBase
{
	private LoginActivity activity;

	public LoginStartCallback(LoginActivity loginActivity, Context context)
	{
		super(context);
		activity = loginActivity;
		showProgress();
	}

	@Override
	public void onResponse(Object result)
	{
		ConfirmLogin confirmLogin = (ConfirmLogin)result;
		// onLoginStarted decides between immediate confirmation and opening AuthActivity.
		LoginActivity.onLoginStarted(activity, confirmLogin);
	}

	@Override
	protected final void handleError(Object result, ServerErrorException serverErrorException)
	{
		LoginStart loginStart = (LoginStart)result;
		// Credential errors are shown in the form instead of the generic error handling
		if("invalid-credentials".equals(serverErrorException.getType()) || "user-not-registered".equals(serverErrorException.getType()))
		{
			// The message is appended to the server error text that onEnterClick cleared before
			// sending.
			activity.serverError.appendMessage(serverErrorException.getMessage());
			return;
		} else
		{
			super.handleError(loginStart, serverErrorException);
			return;
		}
	}
}
