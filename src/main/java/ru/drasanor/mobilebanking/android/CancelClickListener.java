/*
 * Handles the cancel button of the logout confirmation dialog that the application class shows.
 * Clicking it takes no action, and the application reference passed in is not kept.
 */
package ru.drasanor.mobilebanking.android;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    CancelClickListener(MobileBankingApplication app) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
