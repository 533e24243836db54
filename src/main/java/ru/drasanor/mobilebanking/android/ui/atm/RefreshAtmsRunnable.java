/*
 * Reloads the ATMs in the activity's visible map area each time it is run.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

final class RefreshAtmsRunnable implements Runnable {

	private AtmsActivity activity;
	
	RefreshAtmsRunnable(AtmsActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void run() {
	    AtmsActivity.loadAtmsInVisibleArea(activity);
    }

}
