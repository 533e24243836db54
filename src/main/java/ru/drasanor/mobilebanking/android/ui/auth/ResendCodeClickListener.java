/*
 * On click, builds a ResendSmsCodeRequest for the details view's authentication id, sets its
 * session id from the view's login field, and sends it through the view's messenger with a
 * ResendCodeCallback.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.view.View;

import ru.drasanor.mobilebanking.protocol.security.ResendSmsCodeRequest;

final class ResendCodeClickListener
	implements View.OnClickListener
{

	private AuthDetailsView detailsView;

	ResendCodeClickListener(AuthDetailsView view)
	{
		detailsView = view;
	}

	@Override
	public final void onClick(View v)
	{
		ResendSmsCodeRequest r = new ResendSmsCodeRequest(detailsView.authentication.getId());
		r.setSessionId(detailsView.login);
		detailsView.messenger.send(r, com.welrotec.mobile.core.reflect.MemberDescriptor.cast(new ResendCodeCallback(detailsView, detailsView.getContext())));
	}
}
