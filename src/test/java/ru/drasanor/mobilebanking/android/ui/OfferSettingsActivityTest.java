/*
 * Logs in with the helpers of NewsActivityTest, turns offers off in the Telebank settings, and
 * follows the effect through the info screen, the Messages tab and the offer button. The
 * preference is checked right after the click, while the news screen is inspected only after
 * windowShown has marked its window visible.
 */
package ru.drasanor.mobilebanking.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ru.drasanor.mobilebanking.android.ui.NewsActivityTest.login;
import static ru.drasanor.mobilebanking.android.ui.NewsActivityTest.windowShown;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.R;

/**
 * The offers switch of the Telebank settings, its info screen, and what switching off does to the
 * Messages tab and the offer button.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferSettingsActivityTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        LocalServers.start();
    }

    @Test
    public void offersSwitchedOffLeaveTheirTextInPlaceOfTheListAndHideTheButton() {
        PortfolioTreeActivity finances = login(driver);
        driver.tapToolbar(driver.pressMenu(finances), "settings");
        TelebankSettingsActivity more = driver.follow(TelebankSettingsActivity.class);
        driver.clickRow(more, R.id.telebankSettingsItems, "Персональные предложения");
        OfferSettingsActivity settings = driver.follow(OfferSettingsActivity.class);
        // Offers start switched on: row 0 is checked.
        assertTrue(((ListView) settings.findViewById(android.R.id.list)).isItemChecked(0));

        // Clicking the row turns the preference off immediately.
        driver.clickRow(settings, android.R.id.list, "Показывать предложения");
        assertFalse(driver.app.getPreferences().isShowOffers());
        // The right header button opens an info screen whose text is the offer_settings_info_text
        // string.
        settings.findViewById(R.id.rightButton).performClick();
        TelebankInfoActivity info = driver.follow(TelebankInfoActivity.class);
        assertEquals(info.getString(R.string.offer_settings_info_text),
                ((TextView) info.findViewById(R.id.text)).getText().toString());

        // The toolbar works from the info screen too and opens the Messages tab.
        driver.tapToolbar(driver.pressMenu(info), "messages");
        NewsActivity news = driver.follow(NewsActivity.class);
        windowShown(news.getWindow().getDecorView(), driver);
        // With offers off, the tab shows its explanatory text and removes the list entirely (GONE
        // rather than INVISIBLE).
        assertEquals(View.VISIBLE, news.findViewById(R.id.offersTurnedOffTextView).getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.offersList).getVisibility());
        // isShown is false when the button or any of its ancestors is hidden.
        assertFalse(((ViewGroup) news.findViewById(123)).getChildAt(0).isShown());
    }
}
