/*
 * Response listener for a password change made from ChangePasswordActivity. Success shows a dialog
 * whose FinishOnClickListener closes the activity. A server error's message goes to the form
 * through showFormError, and onComplete dismisses the loading dialog.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;

import unnamed.ContextErrorListener;
import unnamed.ServerErrorException;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

final class ChangePasswordTask extends ContextErrorListener {

	/**
	 * Package-visible so that FinishOnClickListener can reach the activity and finish it.
	 */
	final ChangePasswordActivity activity;

	public ChangePasswordTask(ChangePasswordActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResponse(Object response)
	{
		DialogUtils.showDialog(activity, R.string.password_changed_successfully, new FinishOnClickListener(this));
	}

	@Override
	public final void onComplete(boolean result)
	{
		activity.loadingDialog.dismiss();
	}

	@Override
	protected final void handleError(Object response, ServerErrorException error)
	{
		ChangePasswordActivity.showFormError(activity, error.getMessage());
	}
}
