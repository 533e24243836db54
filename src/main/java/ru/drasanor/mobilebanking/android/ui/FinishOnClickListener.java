/*
 * Dialog click listener that finishes the ChangePasswordActivity reached through its task for any
 * button, since which is not checked.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.DialogInterface;

/**
 * Closes the password change screen on dialog click.
 *
 */
final class FinishOnClickListener implements android.content.DialogInterface.OnClickListener {

	private ChangePasswordTask task;

	FinishOnClickListener(ChangePasswordTask task)
	{
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		task.activity.finish();
	}
}
