/*
 * Navigation handler for in-session screens. Back calls moveToBack on the current navigation and
 * always returns true, and leaving a screen triggers nothing.
 */
package ru.drasanor.mobilebanking.android;

import ru.drasanor.mobilebanking.android.navigation.NavigationHandler;

final class SessionNavigationListener implements NavigationHandler {

    private MobileBankingApplication application;

    SessionNavigationListener(MobileBankingApplication application) {
        this.application = application;
    }

    @Override
    public final boolean handleBack() {
        application.currentNavigation.moveToBack();
        return true;
    }

    @Override
    public final void onLeave() {
        // Do nothing
    }

}
