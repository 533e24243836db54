/*
 * Opens the special offer from the main screen's widget, checks its title and body text, and
 * checks that its left button finishes it.
 */
package ru.drasanor.mobilebanking.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.drasanor.mobilebanking.android.AppDriver.find;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.R;

@RunWith(RobolectricTestRunner.class)
public class SpecialOfferActivityTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void mainScreenWidgetOpensTheSpecialOfferAndBackClosesIt() {
        // The local servers are started inside the test, before the app starts, as this class has
        // no setup method.
        LocalServers.start();
        MainActivity main = driver.startApp();

        main.findViewById(R.id.specialOfferWidget).performClick();
        Activity offer = driver.follow(SpecialOfferActivity.class);

        assertEquals("Специальное предложение", ((TextView) offer.findViewById(R.id.screenTitleTextView)).getText().toString());
        assertTrue(find(offer.getWindow().getDecorView(), TextView.class,
                "Специальные условия для клиентов банка. Подробности уточняйте в отделениях.").isShown());
        offer.findViewById(R.id.leftButton).performClick();
        // The left button acts as back: the screen is only marked as finishing, which isFinishing
        // reports.
        assertTrue(offer.isFinishing());
    }
}
