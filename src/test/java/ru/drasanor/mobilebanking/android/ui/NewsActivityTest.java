package ru.drasanor.mobilebanking.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.drasanor.mobilebanking.android.NewsManager;
import ru.drasanor.mobilebanking.protocol.news.News;
import ru.drasanor.mobilebanking.protocol.news.NewsResponse;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Test
    public void newsIsGroupedByDayWeekMonthAndReadMarksArePerUser() {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        NewsManager manager = activity.newsManager;
        manager.setUserKey("1001");
        News today = news("1", 0);
        News threeDaysAgo = news("2", -3);
        News twentyDaysAgo = news("3", -20);
        News twoMonthsAgo = news("4", -60);
        NewsResponse response = new NewsResponse();
        set(response, "items", new News[] {twentyDaysAgo, today, twoMonthsAgo, threeDaysAgo});

        // As the messenger delivers the reply to the NewsRequest.
        manager.onResponse(response);

        NewsListAdapter adapter = activity.listAdapter;
        assertEquals(3, adapter.getGroupCount());
        assertEquals("Сегодня", groupTitle(adapter, 0));
        assertEquals("За неделю", groupTitle(adapter, 1));
        assertEquals("За месяц", groupTitle(adapter, 2));
        assertEquals(today, adapter.getChild(0, 0));
        assertEquals(threeDaysAgo, adapter.getChild(1, 0));
        assertEquals(twentyDaysAgo, adapter.getChild(2, 0));
        assertEquals(3, manager.getUnreadCount());

        activity.onChildClick(activity.listView, null, 1, 0, 0);

        assertTrue(manager.isRead(threeDaysAgo));
        assertEquals(2, manager.getUnreadCount());
        manager.setUserKey("1002");
        manager.onResponse(response);
        assertFalse(manager.isRead(threeDaysAgo));
        assertEquals(3, manager.getUnreadCount());
        manager.setUserKey("1001");
        manager.onResponse(response);
        assertTrue(manager.isRead(threeDaysAgo));
        assertEquals(2, manager.getUnreadCount());
    }

    private static String groupTitle(NewsListAdapter adapter, int group) {
        return ((TextView) adapter.getGroupView(group, true, null, null)).getText().toString();
    }

    private static News news(String id, int daysFromToday) {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 1);
        date.add(Calendar.DAY_OF_YEAR, daysFromToday);
        News news = new News();
        set(news, "id", id);
        news.setHeader("Новость " + id);
        news.setPublicationDate(new Date(date.getTimeInMillis()));
        return news;
    }

    private static void set(Object target, String name, Object value) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
