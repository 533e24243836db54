/*
 * Runnable that tells an activity its content is ready by calling Callback.onDone(); ViewReadyHook
 * creates and posts it.
 */
package ru.drasanor.mobilebanking.android;

import android.app.Activity;

import ru.drasanor.mobilebanking.android.ui.Callback;

final class ContentReadyTask implements Runnable {

    private Activity activity;

    ContentReadyTask(ViewReadyHook viewReadyHook, Activity activity) {
        this.activity = activity;
    }

    /**
     * The cast relies on ViewReadyHook's instanceof check before posting.
     */
    @Override
    public final void run() {
        ((Callback)activity).onDone();
    }

}
