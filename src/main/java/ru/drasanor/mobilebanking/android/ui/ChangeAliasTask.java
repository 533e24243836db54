/*
 * Response listener for an alias change made from ChangeAliasActivity. On success it stores the
 * new alias in the activity's profile and shows the confirmation dialog. A server error's message
 * goes to the activity's error text, and onComplete dismisses the loading dialog.
 */
package ru.drasanor.mobilebanking.android.ui;

import unnamed.ContextErrorListener;
import unnamed.ServerErrorException;

final class ChangeAliasTask extends ContextErrorListener {

	private ChangeAliasActivity activity;
	private final String alias;

	@Override
	public final void onResponse(Object response)
	{
		// The local profile changes only after a successful response, so on an error it keeps the
		// old alias.
		activity.profile.getUserInfo().setAlias(alias);
		activity.showAliasChangedDialog();
	}

	@Override
	protected final void handleError(Object response, ServerErrorException error)
	{
		activity.error.setText(error.getMessage());
	}

	public ChangeAliasTask(ChangeAliasActivity activity, String alias)
	{
		super(activity);
		this.activity = activity;
		this.alias = alias;
	}

	@Override
	public final void onComplete(boolean result)
	{
		activity.loadingDialog.dismiss();
	}
}
