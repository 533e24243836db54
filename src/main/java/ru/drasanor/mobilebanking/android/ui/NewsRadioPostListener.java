/*
 * Receives unread-count changes and passes each count to the owning NewsRadioButton by posting a
 * NewsRadioPostRunnable through button.post. The button's updateCount therefore runs later, from
 * that runnable, not inside this callback.
 */
package ru.drasanor.mobilebanking.android.ui;

import ru.drasanor.mobilebanking.android.UnreadCountListener;

final class NewsRadioPostListener implements UnreadCountListener {
    final NewsRadioButton button;

    @Override
    public final void onUnreadCountChanged(final int count) {
        button.post(new NewsRadioPostRunnable(this, count));
    }

    NewsRadioPostListener(final NewsRadioButton button1) {
        this(button1, (byte) 0);
    }

    /**
     * @param button1 the owning button
     */
    private NewsRadioPostListener(final NewsRadioButton button1, final byte b) {
        super();
        button = button1;
    }
}
