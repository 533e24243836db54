/*
 * Resume listener that shows a plain alert with a fixed message on the activity it is resumed
 * with. It reports itself as not persistent, unlike NavigatorGuard.
 */
package ru.drasanor.mobilebanking.android;

import android.app.Activity;
import android.app.AlertDialog;

import ru.drasanor.mobilebanking.android.navigation.ResumeListener;

final class AlertMessageAction implements ResumeListener {

    private final String message;

    public AlertMessageAction(MobileBankingApplication app, String message) {
        this.message = message;
    }

    @Override
    public final boolean isPersistent() {
        return false;
    }

    @Override
    public final void onResumed(Activity activity) {
        String message = this.message;
        // The Ok button has no listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
    }

}
