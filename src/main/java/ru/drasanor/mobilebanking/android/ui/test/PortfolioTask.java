/*
 * Times repeated PortfolioRequest calls through the activity's messenger, each with fresh
 * SendParams, and shows the count, min, max and average in the status text.
 */
package ru.drasanor.mobilebanking.android.ui.test;

import ru.drasanor.mobilebanking.protocol.product.PortfolioRequest;

import unnamed.SendParams;

final class PortfolioTask extends TimedTask {

    private TestActivity activity;

    PortfolioTask(TestActivity activity, int repeatCount) {
        super(activity, repeatCount);
        this.activity = activity;
    }

    @Override
    protected final void performRequest() {
        this.activity.messenger.call(new PortfolioRequest(), new SendParams());
    }

    @Override
    protected final void onPostExecute(Object o) {
        String text = (String) o;
        this.activity.statusText.setText(text);
    }
}
