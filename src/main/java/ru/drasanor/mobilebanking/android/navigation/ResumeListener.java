/*
 * Notified on activity resume; listeners that are not persistent are dropped after one call.
 */
package ru.drasanor.mobilebanking.android.navigation;

import android.app.Activity;

public interface ResumeListener {

    void onResumed(Activity activity);

    boolean isPersistent();
}
