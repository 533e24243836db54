/*
 * On click, centres the activity's map on the location returned by AtmsActivity.getMyLocation.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.view.View;

final class FilterClickListener implements View.OnClickListener {

	private AtmsActivity activity;
	
	FilterClickListener(AtmsActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void onClick(View v) {
		activity.centerMap(AtmsActivity.getMyLocation(activity));
    }

}
