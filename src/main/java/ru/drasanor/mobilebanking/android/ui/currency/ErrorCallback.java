/*
 * Receives course-update errors for CurrencyActivity and hands them to the UI thread, where
 * ShowErrorRunnable refreshes the courses and shows the error.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import unnamed.CourseUpdateListener;

final class ErrorCallback implements CourseUpdateListener {
	final CurrencyActivity activity;

	ErrorCallback(CurrencyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(Throwable error) {
		activity.runOnUiThread(new ShowErrorRunnable(this, error));
	}
}
