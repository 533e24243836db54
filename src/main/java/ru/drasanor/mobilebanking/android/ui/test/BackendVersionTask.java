/*
 * Times repeated BackendRequest calls through the activity's messenger on a background thread,
 * then shows the timing summary in the activity's status text; the calls' return values are not
 * used, only their durations.
 */
package ru.drasanor.mobilebanking.android.ui.test;

import ru.drasanor.mobilebanking.protocol.BackendRequest;

import unnamed.SendParams;

final class BackendVersionTask extends TimedTask {

    private TestActivity activity;

    BackendVersionTask(TestActivity activity, int repeatCount) {
        super(activity, repeatCount);
        this.activity = activity;
    }

    @Override
    protected final void performRequest() {
        this.activity.messenger.call(new BackendRequest(), new SendParams());
    }

    @Override
    protected final void onPostExecute(Object o) {
        String text = (String) o;
        this.activity.statusText.setText(text);
    }
}
