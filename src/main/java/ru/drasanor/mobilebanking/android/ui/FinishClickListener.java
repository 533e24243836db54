/*
 * Dialog click listener that finishes the FeedbackActivity it holds for any button, since which is
 * not checked.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.DialogInterface;

/**
 * Closes the feedback screen on dialog click.
 *
 */
final class FinishClickListener implements android.content.DialogInterface.OnClickListener {

	private FeedbackActivity activity;

	FinishClickListener(FeedbackActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
