/*
 * Callbacks the navigation controller calls when an activity resumes and on back.
 */
package ru.drasanor.mobilebanking.android.navigation;

public interface NavigationHandler {

    void onLeave();

    boolean handleBack();
}
