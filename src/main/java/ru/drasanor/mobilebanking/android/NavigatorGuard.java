/*
 * Persistent resume listener that checks each resumed activity against the navigator. If the
 * navigator is not launching from its root, it logs the activity, sends the task to the background
 * and shows the main screen.
 */
package ru.drasanor.mobilebanking.android;

import android.app.Activity;

import ru.drasanor.mobilebanking.android.navigation.ResumeListener;

class NavigatorGuard implements ResumeListener {

    private MobileBankingApplication application;

    NavigatorGuard(MobileBankingApplication application) {
        this.application = application;
    }

    @Override
    public final boolean isPersistent() {
        return true;
    }

    @Override
    public final void onResumed(Activity activity) {
        if (!application.currentNavigation.isRootLaunching()) {
            MobileBankingApplication.logger.trace("Navigator is inactive when launching activity: "
                    + activity);
            // The whole task goes to the background, not only this activity.
            activity.moveTaskToBack(true);
            application.showMain(true);
        }
    }

}
