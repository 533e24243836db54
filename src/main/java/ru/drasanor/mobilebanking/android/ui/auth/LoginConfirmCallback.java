/*
 * Handles the LoginResult of a confirmation request. When the result says the password must
 * change, it opens ForceChangePasswordActivity with the password typed on the login screen and
 * closes that screen. Otherwise it goes on to load user info through LoginSession.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.content.Context;

import ru.drasanor.mobilebanking.android.ui.ForceChangePasswordActivity;
import ru.drasanor.mobilebanking.android.ui.support.RequestTaskBase;
import ru.drasanor.mobilebanking.protocol.security.ConfirmLogin;
import ru.drasanor.mobilebanking.protocol.security.LoginResult;

final class LoginConfirmCallback extends RequestTaskBase
{

	private LoginActivity activity;

	public LoginConfirmCallback(LoginActivity loginactivity, Context context, ConfirmLogin confirmlogin)
	{
		super(context);
		activity = loginactivity;
		showProgress();
	}

	@Override
	public final void onResponse(Object obj)
	{
		LoginResult loginresult = (LoginResult)obj;
		if(loginresult.isMustChangePassword())
		{
			// The activity is finished here only on this branch; on the other branch
			// LoginUserInfoCallback finishes it once user info arrives.
			ForceChangePasswordActivity.start(activity, activity.passwordEditText.getText().toString(), loginresult);
			activity.finish();
			return;
		} else
		{
			LoginSession.loadUserInfo(activity.messenger, activity, loginresult);
			return;
		}
	}
}
