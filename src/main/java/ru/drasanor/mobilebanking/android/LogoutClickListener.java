/*
 * Confirm button of the logout confirmation dialog. It logs the user out through the application
 * class, which ends the session and returns to the main screens.
 */
package ru.drasanor.mobilebanking.android;

import android.content.DialogInterface;

final class LogoutClickListener implements DialogInterface.OnClickListener {
    private MobileBankingApplication app;

    LogoutClickListener(MobileBankingApplication app) {
        this.app = app;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        app.logout(true);
    }
}
