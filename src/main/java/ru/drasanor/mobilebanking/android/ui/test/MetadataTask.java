/*
 * Times repeated TypeMetadataRequest calls for the "Order" type and shows the timing summary in
 * the status text.
 */
package ru.drasanor.mobilebanking.android.ui.test;

import ru.drasanor.mobilebanking.protocol.TypeMetadataRequest;

import unnamed.SendParams;

final class MetadataTask extends TimedTask {

    /**
     * The same SendParams object is passed to every repeated call, so settings the caller put on
     * it, such as a cache entry, apply to each call.
     */
    private final SendParams callback;
    private TestActivity activity;

    MetadataTask(TestActivity activity, int repeatCount, SendParams callback) {
        super(activity, repeatCount);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected final void performRequest() {
        this.activity.messenger.call(new TypeMetadataRequest("Order"), callback);
    }

    @Override
    protected final void onPostExecute(Object o) {
        String text = (String) o;
        this.activity.statusText.setText(text);
    }
}
