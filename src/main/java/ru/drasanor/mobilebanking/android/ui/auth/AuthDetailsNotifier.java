/*
 * Relays a change signal to an AuthDetailsView by posting an AuthDetailsRefresher to that view.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

public class AuthDetailsNotifier
{

	final AuthDetailsView view;

	AuthDetailsNotifier(AuthDetailsView authDetailsView)
	{
		view = authDetailsView;
	}

	public void notifyChanged()
	{
		view.post(new AuthDetailsRefresher(this));
	}
}
