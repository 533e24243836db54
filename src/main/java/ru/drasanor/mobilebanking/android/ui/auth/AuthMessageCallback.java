/*
 * A request callback that shows a progress indicator as soon as it is built. When a response
 * arrives, it puts the message of the returned Authentication into the methods view's message text
 * view.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.content.Context;

import ru.drasanor.mobilebanking.android.ui.support.RequestTaskBase;
import ru.drasanor.mobilebanking.protocol.security.Authentication;

final class AuthMessageCallback extends RequestTaskBase
{
	private AuthMethodsView detailsView;

	public AuthMessageCallback(AuthMethodsView authMethodsView, Context context)
	{
		super(context);
		detailsView = authMethodsView;
		showProgress();
	}

	@Override
	public void onResponse(Object result)
	{
		Authentication auth = (Authentication)result;
		detailsView.messageTextView.setText(auth.getMessage());
	}
}
