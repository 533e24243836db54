/*
 * Toggle listener that starts a new AcquittanceTask for its view on every setActive call, whether
 * active is true or false.
 */
package ru.drasanor.mobilebanking.android.ui;

import ru.drasanor.mobilebanking.android.ui.support.view.ToggleListener;

final class RefreshListener implements ToggleListener {

	private UserObjectView view;

	RefreshListener(UserObjectView view)
	{
		this.view = view;
	}

	@Override
	public final void setActive(boolean active)
	{
		new AcquittanceTask(view, view.getContext()).execute(new Void[0]);
	}
}
