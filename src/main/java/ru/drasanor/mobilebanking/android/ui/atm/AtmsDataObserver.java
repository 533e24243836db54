/*
 * When the observed data set is invalidated, scrolls the activity's distance list back to its
 * first row.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.database.DataSetObserver;

final class AtmsDataObserver extends DataSetObserver {

	private AtmsActivity activity;
	
	AtmsDataObserver (AtmsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onInvalidated() {
		activity.atmsDistanceList.setSelection(0);
	}

}
