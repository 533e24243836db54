/*
 * Navigation handler for screens shown after logout. Back always returns to the main screen, and
 * leaving while logged out shows main with the logout dialog text.
 */
package ru.drasanor.mobilebanking.android;

import ru.drasanor.mobilebanking.android.navigation.NavigationHandler;

final class LogoutNavigationListener implements NavigationHandler {

    private MobileBankingApplication application;

    LogoutNavigationListener(MobileBankingApplication application) {
        this.application = application;
    }

    @Override
    public final boolean handleBack() {
        // Always returns true after switching to main.
        application.showMain(true);
        return true;
    }

    @Override
    public final void onLeave() {
        // Nothing is shown if the user is still logged in when leaving.
        if (!application.isLoggedIn()) {
            application.showMainWithMessage(
                    application.getString(R.string.logout_dialog_message), true);
        }
    }

}
