/*
 * Fetches news from the server, keeps items published from one month before today's midnight up to
 * the next midnight, and tracks which of them the current user has read. requestUpdate sends the
 * request with this object as the listener. onResponse or onFailure then clears the updating flag
 * and reports to the NewsUpdateListener, while the unread total goes to the UnreadCountListener.
 * Read ids live in one per-user preference string, so setUserKey must be called before any
 * read-state method or response arrives.
 */
package ru.drasanor.mobilebanking.android;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.protocol.common.PageCriteria;
import ru.drasanor.mobilebanking.protocol.news.News;
import ru.drasanor.mobilebanking.protocol.news.NewsRequest;
import ru.drasanor.mobilebanking.protocol.news.NewsResponse;

import unnamed.FileUtils;
import unnamed.InjectService;
import unnamed.Injection;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.MessageSender;
import unnamed.ResponseListener;
import unnamed.SendParams;

public class NewsManager implements ResponseListener {

    private static final Logger log = Loggers.getLogger(NewsManager.class);

    /**
     * Returns the items of news matched by DateRangeFilter, with from inclusive and to exclusive.
     */
    public static List filterByDateRange(List news, Date from, Date to) {
        return FileUtils.filter(news, new DateRangeFilter(from, to));
    }

    @InjectService
    private AppPreferences settings;

    @InjectService
    private MessageSender messenger;

    private NewsUpdateListener updateListener;

    private UnreadCountListener unreadListener;

    private int unreadCount = 0;

    private boolean updating = false;

    private String userKey;

    public NewsManager() {
        Injection.inject(this);
    }

    public final void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public final int getUnreadCount() {
        return unreadCount;
    }

    public final void setUnreadListener(UnreadCountListener unreadListener) {
        this.unreadListener = unreadListener;
    }

    public final void setUpdateListener(NewsUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public final void requestUpdate() {
        log.info("News update requested at: '{}'", new Date().toLocaleString());
        // Set before sending; only onResponse and onFailure reset it, so isUpdating stays true
        // while a request is in flight.
        updating = true;
        NewsRequest newsRequest = new NewsRequest();
        newsRequest.setPageCriteria(PageCriteria.UNRESTRICTED);
        SendParams params = new SendParams().setCompress(true);
        // The manager itself is the response listener, so the reply arrives in onResponse or
        // onFailure.
        messenger.send(newsRequest, MemberDescriptor.cast(this), params);
    }

    public final boolean isUpdating() {
        return updating;
    }

    public final void markAsRead(News news) {
        List readNews = loadReadIds();
        // Ids already stored are skipped, so marking the same item twice neither grows the string
        // nor lowers the count again.
        if (!readNews.contains(news.getId())) {
            settings.setReadNews(userKey, settings.getReadNews(userKey) + news.getId() + "-;-");
            // The count is never taken below zero; a mark with no unread items left is only
            // logged.
            if (unreadCount > 0) {
                unreadCount--;
            } else {
                log.debug("Try to mark news as read, but there are no unread news! " +
                        "Marked news: '{}'", news.getId());
            }
        }
        // Listeners are notified even when nothing changed.
        notifyUnreadCount();
    }

    public final boolean isRead(News news) {
        List readNews = loadReadIds();
        return readNews.contains(news.getId());
    }

    /**
     * Returns the current local time truncated to midnight; onResponse builds both range ends from
     * it.
     */
    private static Calendar startOfToday() {
        Calendar result = Calendar.getInstance();
        result.set(Calendar.HOUR_OF_DAY, 0);
        result.set(Calendar.MINUTE, 0);
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        return result;
    }

    private void notifyUnreadCount() {
        log.info("Current unread news count: '{}'", unreadCount);
        if (unreadListener != null) unreadListener.onUnreadCountChanged(unreadCount);
    }

    private int countUnread(List news) {
        int count = 0;
        List readNews = loadReadIds();
        for (Object newsObj : news) {
            News item = (News)newsObj;
            if (!readNews.contains(item.getId())) count++;
        }
        return count;
    }

    // Read news ids are kept in one string, separated by "-;-"
    private List loadReadIds() {
        // Java's split drops trailing empty strings, so a stored "a-;-b-;-" yields the ids a and
        // b.
        return Arrays.asList(settings.getReadNews(userKey).split("-;-"));
    }

    @Override
    public final void onResponse(Object message) {
        updating = false;

        NewsResponse response = (NewsResponse)message;
        List newsAll = Arrays.asList(response.getItems());

        // Filter by date
        Calendar range = startOfToday();
        // Range start: today's midnight moved back one calendar month.
        range.add(Calendar.MONTH, -1);
        Calendar next;
        next = startOfToday();
        // Range end: tomorrow's midnight, excluded by DateRangeFilter, so all of today's items
        // pass.
        next.add(Calendar.DAY_OF_YEAR, 1);
        List newsFiltered = filterByDateRange(newsAll, range.getTime(), next.getTime());

        // Keep only read ids of news that are still in range
        List readNews = loadReadIds();
        StringBuilder unread = new StringBuilder();
        // Rewriting the stored string with just the read ids still in range drops ids of items
        // that aged out of the window.
        for (Object newsObj : newsFiltered) {
            News item = (News)newsObj;
            if (readNews.contains(item.getId())) {
                unread.append(item.getId()).append("-;-");
            }
        }
        settings.setReadNews(userKey, unread.toString());
        // The count is recomputed from the rebuilt ids rather than adjusted, replacing whatever
        // markAsRead had counted down.
        unreadCount = countUnread(newsFiltered);
        notifyUnreadCount();

        // Notify updates
        if (updateListener != null) updateListener.onNewsLoaded(newsFiltered);

        log.info("News request succeeded. Source count: '{}'. Filtered count: '{}'",
                newsAll.size(), newsFiltered.size());
    }

    @Override
    public final void onFailure(Object message, Throwable throwable) {
        log.error("Cannot update news", throwable);
        // Clearing the flag lets isUpdating report that the request has ended even though no news
        // arrived.
        updating = false;
        if (updateListener != null) updateListener.onUpdateFailed(throwable);
    }

    @Override
    public final void onComplete(boolean ok) {
        // Do nothing
    }

}
