/*
 * Handles the location-services dialog: the negative button records the refusal and then updates
 * the location, while any other button opens the location settings.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {

	private AtmsActivity activity;
	
	DialogClickListener(AtmsActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_NEGATIVE) {
			AtmsActivity.declineLocationService(activity);
			activity.updateLocation();
		} else {
			AtmsActivity.openLocationSettings(activity);
		}
    }

}
