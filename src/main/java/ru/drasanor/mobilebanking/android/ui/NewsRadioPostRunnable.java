/*
 * Holds one unread count posted by NewsRadioPostListener. When run, it hands the count to that
 * listener's button through updateCount.
 */
package ru.drasanor.mobilebanking.android.ui;

final class NewsRadioPostRunnable implements Runnable {
    private NewsRadioPostListener owner;
    private int value;

    @Override
    public final void run() {
        owner.button.updateCount(value);
    }

    NewsRadioPostRunnable(final NewsRadioPostListener owner1, final int value1) {
        super();
        owner = owner1;
        value = value1;
    }
}
