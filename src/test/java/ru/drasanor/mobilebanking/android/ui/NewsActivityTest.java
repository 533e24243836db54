/*
 * Logs in through AppDriver against local servers and drives the news list, the details pager and
 * the offers tab, checking read marks, unread counts and status icons. login, windowShown and
 * field are package-level helpers that other tests also import. windowShown must run before checks
 * on views that only start when their window is visible, and field reads private state of custom
 * views. Row checks build group and child views straight from the list's adapter, so they reflect
 * adapter data whether or not the list has drawn them.
 */
package ru.drasanor.mobilebanking.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.NewsManager;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.view.ManualViewPager;
import ru.drasanor.mobilebanking.android.ui.support.view.RadioWithCornerText;
import ru.drasanor.mobilebanking.protocol.news.News;

/**
 * The Messages tab of the Telebank after login: the bank's news grouped by age with their read
 * marks and unread count, the details pages, and the offers reached through the offer button.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        // Local servers answer the login and news requests made below.
        LocalServers.start();
    }

    @Test
    public void newsAreGroupedByAgeAndReadAsTheirPagesAreShown() {
        PortfolioTreeActivity finances = login(driver);
        // The registry serves as the NewsManager; the test waits until it stops updating so the
        // counts checked below are final.
        final NewsManager manager = driver.app.getRegistry();
        driver.waitFor(() -> !manager.isUpdating());
        // The menu opens a toolbar popup; its window is marked visible before the corner count on
        // the messages button is read.
        PopupWindow toolbar = driver.pressMenu(finances);
        windowShown(toolbar.getContentView(), driver);
        // Three unread news before any of them is opened.
        assertEquals("3", field(toolbar.getContentView().findViewWithTag("messages"), RadioWithCornerText.class, "cornerText"));

        driver.tapToolbar(toolbar, "messages");
        final NewsActivity news = driver.follow(NewsActivity.class);
        // News arrive asynchronously; two age groups mean the list has loaded.
        driver.waitFor(() -> news.listAdapter.getGroupCount() == 2);
        ExpandableListView list = news.listView;
        assertEquals("За неделю", groupTitle(list, 0));
        assertEquals("За месяц", groupTitle(list, 1));
        assertEquals("Плановые работы", header(list, 1, 0));
        assertEquals("Повышение ставок по вкладам", header(list, 1, 1));
        // The first news of the month group starts unread and marked important.
        assertEquals(R.drawable.news_unread_important, statusIcon(list, 1, 0));

        list.expandGroup(1);
        // The packed child position for group 1, child 0 maps to a flat list position only because
        // the group was expanded just above.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        NewsDetailsActivity details = driver.follow(NewsDetailsActivity.class);
        ViewPager pages = ((ManualViewPager) details.findViewById(R.id.manualViewPager)).getViewPager();
        // The pager opens at index 1, so exactly one page precedes this news; opening it counts it
        // read, and the unread count falls from 3 to 2.
        assertEquals(1, pages.getCurrentItem());
        assertEquals(2, manager.getUnreadCount());
        pages.setCurrentItem(2);
        // The text is shown as written, percent sign included.
        String shown = "";
        // The pager keeps several pages as children, so the text of every WebView is joined and
        // searched rather than only the current page.
        for (int i = 0; i < pages.getChildCount(); i++) {
            shown += shadowOf(AppDriver.find(pages.getChildAt(i), WebView.class, null)).getLastLoadDataWithBaseURL().data;
        }
        assertTrue(shown, shown.contains("составляет 7,5% годовых."));

        // Showing page 2 marked the second news of the month read, leaving only the week group's
        // news unread: 3 − 2 = 1.
        assertEquals(1, manager.getUnreadCount());
        assertEquals(R.drawable.news_read, statusIcon(list, 1, 0));
        assertEquals(R.drawable.news_read, statusIcon(list, 1, 1));
        assertEquals(R.drawable.news_unread, statusIcon(list, 0, 0));

        // Read marks are kept per user: under another account the same news is unread.
        News planned = (News) list.getExpandableListAdapter().getChild(1, 0);
        assertTrue(manager.isRead(planned));
        manager.setUserKey("another.account");
        assertFalse(manager.isRead(planned));
    }

    @Test
    public void offerButtonOpensTheOffersTabWhereAnOfferNewsShowsItsText() {
        PortfolioTreeActivity finances = login(driver);
        // The offer button is taken as the first child of that container in the portfolio screen.
        final OfferView button = (OfferView) ((ViewGroup) finances.findViewById(123)).getChildAt(0);
        // The window is marked visible first; the test then waits for the button's icon to be set.
        windowShown(finances.getWindow().getDecorView(), driver);
        driver.waitFor(() -> button.getDrawable() != null);
        assertTrue(button.isShown());
        // The badge on the button counts two offers, read from its private field.
        assertEquals(2, field(button, OfferView.class, "badgeCount"));
        assertEquals(R.drawable.pp_icon, shadowOf(button.getDrawable()).getCreatedFromResId());

        // The button opens the news screen on its second tab, index 1, which holds the offers.
        button.performClick();
        NewsActivity news = driver.follow(NewsActivity.class);
        assertEquals(1, ((TabHost) news.findViewById(R.id.tabLayout)).getCurrentTab());
        ExpandableListView offers = (ExpandableListView) news.findViewById(R.id.offersList);
        assertTrue(offers.isShown());
        assertEquals("Предложения", groupTitle(offers, 0));
        assertEquals("Новости", groupTitle(offers, 1));
        assertEquals(R.drawable.offer_news_unread, offerIcon(offers, 1, 0));

        // Clicking the offer news marks its row read at once, before the details screen has loaded
        // its text.
        offers.performItemClick(null, offers.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        assertEquals(R.drawable.offer_news_read, offerIcon(offers, 1, 0));
        final OfferNewsDetailsActivity details = driver.follow(OfferNewsDetailsActivity.class);
        // The details load asynchronously; the name being filled shows they have arrived.
        driver.waitFor(() -> details.nameTextView.getText().length() > 0);
        assertEquals("Мобильный банк стал удобнее", details.nameTextView.getText().toString());
        // Trimmed because the shown text may carry surrounding whitespace.
        assertEquals("Платежи по шаблонам теперь в одно касание.", details.textTextView.getText().toString().trim());
    }

    /** From the app's start: signs in as a user whose login needs no confirmation. */
    static PortfolioTreeActivity login(AppDriver driver) {
        // Starts the app from its first screen, signs in, and returns the portfolio activity the
        // login opened.
        driver.login(driver.startApp(), "plain.user", "Secret-2024");
        return driver.follow(PortfolioTreeActivity.class);
    }

    private static String groupTitle(ExpandableListView list, int group) {
        // The adapter's group header views are plain TextViews.
        return ((TextView) list.getExpandableListAdapter().getGroupView(group, true, null, list)).getText().toString();
    }

    private static View row(ExpandableListView list, int group, int child) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Child views are created with no recycled view, so each call reflects the adapter's
        // current data.
        return adapter.getChildView(group, child, false, null, list);
    }

    private static int offerIcon(ExpandableListView list, int group, int child) {
        ImageView status = (ImageView) row(list, group, child).findViewById(R.id.status);
        // getCreatedFromResId names the resource a drawable was made from, so icons can be
        // compared with R.drawable ids.
        return shadowOf(status.getDrawable()).getCreatedFromResId();
    }

    private static String header(ExpandableListView list, int group, int child) {
        return ((TextView) row(list, group, child).findViewWithTag("header")).getText().toString();
    }

    private static int statusIcon(ExpandableListView list, int group, int child) {
        // News rows mark their status view by the tag "status", while offer rows use the id
        // R.id.status; the two icon helpers differ only in that.
        ImageView status = (ImageView) row(list, group, child).findViewWithTag("status");
        return shadowOf(status.getDrawable()).getCreatedFromResId();
    }

    /**
     * The window manager tells a window on screen that it is visible (views that count while
     * visible start then); Robolectric leaves that out.
     */
    static void windowShown(View view, AppDriver driver) {
        // The root view's parent is the view root; its hidden dispatchAppVisibility(true) is
        // called by reflection, and idle lets the visibility change it posts run.
        ReflectionHelpers.callInstanceMethod(view.getRootView().getParent(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        driver.idle();
    }

    /** What a custom view draws but does not expose (a badge or corner count). */
    static Object field(Object view, Class<?> type, String name) {
        try {
            // Looks only at fields declared on the given type, not inherited ones, so the caller
            // names the declaring class.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
