/*
 * Runs on CurrencyActivity's UI thread: it refreshes the courses first and then shows an error
 * dialog, or only refreshes when the error is null.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

final class ShowErrorRunnable implements Runnable {
	private ErrorCallback callback;

	private Throwable error;

	ShowErrorRunnable(ErrorCallback callback, Throwable error) {
		this.callback = callback;
		this.error = error;
	}

	@Override
	public final void run() {
		callback.activity.refreshCourses();

		if (error != null) {
			DialogUtils.showError(callback.activity, error);
		}
	}
}
