/*
 * Shows the unread news count in the corner of a radio button while the button's window is
 * visible. On becoming visible it reads the current count from NewsManager and registers a
 * NewsRadioPostListener for changes; when hidden it clears the listener.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import ru.drasanor.mobilebanking.android.NewsManager;
import ru.drasanor.mobilebanking.android.UnreadCountListener;
import ru.drasanor.mobilebanking.android.ui.support.view.RadioWithCornerText;

import unnamed.Injection;
import unnamed.InjectService;

/**
 * Implementation of "News tab" button with unread counter indicator.
 * <p/>
 * When button is visible, it updates unread count and sets change listener to
 * it.
 * <p/>
 */
public class NewsRadioButton extends RadioWithCornerText {

    /**
     * Injected in every constructor, so the manager is ready before the button is first attached
     * to a window.
     */
    @InjectService
    private NewsManager newsManager;

    /**
     * {@inheritDoc}
     */
    public NewsRadioButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        Injection.inject(this);
    }

    /**
     * {@inheritDoc}
     */
    public NewsRadioButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Injection.inject(this);
    }

    /**
     * {@inheritDoc}
     */
    public NewsRadioButton(final Context context) {
        super(context);
        Injection.inject(this);
    }

    final void updateCount(final int newsCount) {
        // Zero clears the corner text, while a count of 7 shows "7".
        setCornerText(newsCount == 0 ? null : newsCount + "");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onWindowVisibilityChanged(final int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            // The count is read right away, so the button is correct before the first change
            // notification arrives.
            updateCount(newsManager.getUnreadCount());
            newsManager.setUnreadListener(new NewsRadioPostListener(this));
        } else {
            // Clearing the listener on hide stops updates to a button that cannot be seen.
            newsManager.setUnreadListener((UnreadCountListener) null);
        }
    }
}
