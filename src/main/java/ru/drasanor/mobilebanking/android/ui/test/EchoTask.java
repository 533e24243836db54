/*
 * Times repeated calls that send an EchoMessage with the given text through the activity's
 * messenger, then writes the timing summary to the status text on the UI thread.
 */
package ru.drasanor.mobilebanking.android.ui.test;

import ru.drasanor.mobilebanking.protocol.test.EchoMessage;

import unnamed.SendParams;

final class EchoTask extends TimedTask {

    private TestActivity activity;
    private String message;

    EchoTask(TestActivity activity, int repeatCount, String message) {
        super(activity, repeatCount);
        this.activity = activity;
        this.message = message;
    }

    @Override
    protected final void performRequest() {
        // The local variable shadows the field; its text comes from this.message.
        EchoMessage message = new EchoMessage(true, this.message);
        this.activity.messenger.call(message, new SendParams());
    }

    @Override
    protected final void onPostExecute(Object o) {
        String text = (String) o;
        this.activity.statusText.setText(text);
    }
}
