/*
 * Broadcast receiver that ends the session on every broadcast it gets, passing the logout dialog
 * text to onSessionTimeout; the intent's contents are ignored.
 */
package ru.drasanor.mobilebanking.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LogoutReceiver extends BroadcastReceiver {

    private MobileBankingApplication application;

    LogoutReceiver(MobileBankingApplication application) {
        this.application = application;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        application.onSessionTimeout(
                application.getString(R.string.logout_dialog_message));
    }

}
