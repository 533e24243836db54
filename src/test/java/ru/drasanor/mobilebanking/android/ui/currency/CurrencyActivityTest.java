/*
 * Walks the courses list opened from the main screen's widget. It switches between the cash,
 * cashless and metals tabs, expands a metal row, reloads and leaves. Rows are read as one string
 * through CurrencySteps.texts. That string holds the code, buy, sell and central bank prices, and
 * each price is followed by TREND for its arrow.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.drasanor.mobilebanking.android.ui.currency.CurrencySteps.TREND;
import static ru.drasanor.mobilebanking.android.ui.currency.CurrencySteps.tap;
import static ru.drasanor.mobilebanking.android.ui.currency.CurrencySteps.texts;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.R;

/**
 * The courses list, opened from the main screen's currency widget: cash, cashless and metals.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyActivityTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        LocalServers.start();
    }

    @Test
    public void tabsShowBuySellTrendsAndTheCentralBankPriceARowExpandsAndRefreshReloads() {
        tap(driver.startApp().findViewById(R.id.coursesWidget));
        final CurrencyActivity courses = driver.follow(CurrencyActivity.class);
        final ListView list = (ListView) courses.findViewById(android.R.id.list);
        // Loading runs behind a progress dialog. The list is read only once that dialog has closed
        // and rows exist.
        driver.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && list.getChildCount() > 0);

        assertEquals(5, list.getChildCount());
        // Cash and cashless rows share the central bank price 92,5000. Only the buy and sell
        // prices change between the tabs.
        assertEquals("USD 89,73 " + TREND + "95,28 " + TREND + "92,5000 " + TREND, texts(list.getChildAt(0)));
        tap(courses.findViewById(R.id.cashlessTabButton));
        driver.idle();
        assertEquals("USD 91,11 " + TREND + "93,89 " + TREND + "92,5000 " + TREND, texts(list.getChildAt(0)));
        assertEquals("Курсы безналичной конвертации по счетам и картам.",
                ((TextView) courses.findViewById(R.id.noteTextView)).getText().toString());
        tap(courses.findViewById(R.id.metalsTabButton));
        driver.idle();
        // The metals tab swaps the list's content to two rows, gold first.
        assertEquals(2, list.getChildCount());
        assertEquals("AU 6 982,50 " + TREND + "7 717,50 " + TREND + "7 350,00 " + TREND, texts(list.getChildAt(0)));

        list.performItemClick(list.getChildAt(0), 0, 0);
        driver.idle();
        // Clicking a row expands it in place, and its texts then end with the metal's description.
        assertTrue(texts(list.getChildAt(0)).endsWith("AU (Золото), курс за 1 г "));
        tap(courses.findViewById(R.id.rightButton));
        final Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The refresh button reloads behind a new progress dialog. The test waits for that exact
        // dialog to close before reading the silver row.
        driver.waitFor(() -> !progress.isShowing());
        assertEquals("AG 83,60 " + TREND + "92,40 " + TREND + "88,00 " + TREND, texts(list.getChildAt(1)));
        tap(courses.findViewById(R.id.leftButton));
        // The left header button closes the screen.
        assertTrue(courses.isFinishing());
    }
}
