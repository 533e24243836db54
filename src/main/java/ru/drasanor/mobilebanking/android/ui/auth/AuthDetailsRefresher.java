/*
 * A Runnable posted by AuthDetailsNotifier: when the view runs it, it calls updateSmsLink on the
 * notifier's view.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

final class AuthDetailsRefresher
	implements Runnable
{

	private AuthDetailsNotifier notifier;

	AuthDetailsRefresher(AuthDetailsNotifier authDetailsNotifier)
	{
		notifier = authDetailsNotifier;
	}

	@Override
	public final void run()
	{
		notifier.view.updateSmsLink();
	}
}
