/*
 * Non-persistent resume listener for activities that implement Callback. It posts a
 * ContentReadyTask to the window's decor view, so onDone runs later on the UI thread instead of
 * inside onResumed.
 */
package ru.drasanor.mobilebanking.android;

import android.app.Activity;

import ru.drasanor.mobilebanking.android.navigation.ResumeListener;
import ru.drasanor.mobilebanking.android.ui.Callback;

final class ViewReadyHook implements ResumeListener {

    ViewReadyHook(MobileBankingApplication app) {
        // Do nothing
    }

    @Override
    public final boolean isPersistent() {
        return false;
    }

    @Override
    public final void onResumed(Activity activity) {
        // Activities without Callback get nothing posted.
        if (activity instanceof Callback) {
            activity.getWindow().getDecorView().post(new ContentReadyTask(this, activity));
        }
    }

}
