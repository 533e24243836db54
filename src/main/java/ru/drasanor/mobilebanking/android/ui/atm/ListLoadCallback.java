/*
 * Extends the progress-dialog handling with a last step that calls
 * AtmsActivity.centerOnSearchOrMyLocation once loading completes.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

/**
 * Notifies the activity when loading has finished
 */
final class ListLoadCallback extends ProgressCallback {

	private AtmsActivity activity;

	public ListLoadCallback(AtmsActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public final void onComplete() {
		AtmsActivity.centerOnSearchOrMyLocation(activity);
	}


}
