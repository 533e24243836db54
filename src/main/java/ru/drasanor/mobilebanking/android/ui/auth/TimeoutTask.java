/*
 * A timer task that, when it fires, clears the active flag of its AuthTimeoutWatcher and so
 * notifies that watcher's listeners.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import java.util.TimerTask;

final class TimeoutTask extends TimerTask
{

	private AuthTimeoutWatcher owner;

	TimeoutTask(AuthTimeoutWatcher authtimeoutwatcher)
	{
		owner = authtimeoutwatcher;
	}

	@Override
	public final void run()
	{
		owner.setActive(false);
	}
}
