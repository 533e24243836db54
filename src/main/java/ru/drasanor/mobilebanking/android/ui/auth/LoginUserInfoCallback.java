/*
 * The last step of login. It passes the fetched UserInfo and the earlier LoginResult to the
 * application's onLogin, opens the finances screen and then finishes the given activity. A
 * progress indicator is shown as soon as the callback is built.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.app.Activity;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.ui.support.RequestTaskBase;
import ru.drasanor.mobilebanking.protocol.UserInfo;
import ru.drasanor.mobilebanking.protocol.security.LoginResult;

final class LoginUserInfoCallback extends RequestTaskBase
{

	private final Activity activity;
	private LoginResult loginResult;

	public LoginUserInfoCallback(Activity activity2, LoginResult loginResult2)
	{
		super(activity2);
		activity = activity2;
		loginResult = loginResult2;
		showProgress();
	}

	@Override
	public final void onResponse(Object result)
	{
		UserInfo userInfo = (UserInfo) result;
		MobileBankingApplication.getInstance().onLogin(userInfo, loginResult);
		MobileBankingApplication.getInstance().showFinances(false);
		activity.finish();
	}
}
