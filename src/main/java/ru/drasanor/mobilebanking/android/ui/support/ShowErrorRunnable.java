/*
 * Wraps DialogUtils.showError in a Runnable so the message can be shown later on whichever thread
 * runs it.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.content.Context;

final class ShowErrorRunnable implements Runnable {
	
	private Context context;
	private Throwable error;

	ShowErrorRunnable(Context context, Throwable error) {
		this.context = context;
		this.error = error;
	}
	
	@Override
	public final void run() {
		DialogUtils.showError(context, error);
	}
}
