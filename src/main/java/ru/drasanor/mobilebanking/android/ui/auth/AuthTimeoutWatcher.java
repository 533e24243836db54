/*
 * Keeps an active flag that start sets to true and a timer task clears after 10000 ms. Every
 * registered AuthDetailsNotifier is told about each change. Calling start again cancels the
 * pending timer and schedules a fresh one, so the delay counts from the latest call.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AuthTimeoutWatcher
{

	private boolean active;
	private List listeners;
	private Timer timer;
	private TimerTask timerTask;

	public AuthTimeoutWatcher()
	{
		active = false;
		listeners = new ArrayList();
		timer = new Timer();
		timerTask = new TimeoutTask(this);
	}

	public final void addListener(AuthDetailsNotifier authDetailsNotifier)
	{
		listeners.add(authDetailsNotifier);
	}

	public final void removeListener(AuthDetailsNotifier authDetailsNotifier)
	{
		listeners.remove(authDetailsNotifier);
	}

	public final void start()
	{
		setActive(true);
		// A cancelled Timer cannot schedule again, so a new Timer and a new TimeoutTask replace
		// the old pair.
		timer.cancel();
		timerTask.cancel();
		timer = new Timer();
		timerTask = new TimeoutTask(this);
		timer.schedule(timerTask, 10000L);
	}

	public final boolean isActive()
	{
		return active;
	}

	void setActive(boolean flag)
	{
		active = flag;
		// Notifies listeners on the calling thread; when a TimeoutTask clears the flag, that is
		// the Timer's thread.
		Iterator iterator = listeners.iterator();
		do
		{
			if(!iterator.hasNext())
			{
				break;
			}
			AuthDetailsNotifier authDetailsNotifier = (AuthDetailsNotifier)iterator.next();
			authDetailsNotifier.notifyChanged();
		} while(true);
	}
}
