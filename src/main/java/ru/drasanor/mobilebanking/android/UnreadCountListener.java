/*
 * Receives the new unread news total each time NewsManager reports it.
 */
package ru.drasanor.mobilebanking.android;

public interface UnreadCountListener {
    void onUnreadCountChanged(int unreadCount);
}
