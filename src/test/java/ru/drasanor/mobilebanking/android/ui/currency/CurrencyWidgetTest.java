/*
 * Checks the main screen's currency widget. It shows cash buy and sell prices with their arrows
 * for three currencies. The main screen's left header button reloads the widget. With widget
 * loading switched off, the widget shows only the disabled message.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.drasanor.mobilebanking.android.ui.currency.CurrencySteps.TREND;
import static ru.drasanor.mobilebanking.android.ui.currency.CurrencySteps.tap;
import static ru.drasanor.mobilebanking.android.ui.currency.CurrencySteps.texts;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.MainActivity;

/**
 * The main screen's cash courses of USD, EUR and GBP.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyWidgetTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        LocalServers.start();
    }

    @Test
    public void showsTheCashCoursesReloadsOnRefreshOrSaysLoadingIsSwitchedOff() {
        MainActivity main = driver.startApp();
        final View widget = main.findViewById(R.id.coursesWidget);
        // The widget becomes clickable only after its courses have loaded.
        driver.waitFor(() -> widget.isClickable());
        String shown = "Курсы валют USD 89,73 " + TREND + "95,28 " + TREND + "EUR 96,81 " + TREND + "102,79 " + TREND
                + "GBP 112,81 " + TREND + "119,79 " + TREND;

        assertEquals(shown, texts(widget));
        // The main screen's left header button reloads the widget. Its progress view is shown at
        // once and hides once loading ends.
        tap(main.findViewById(R.id.leftButton));
        assertTrue(widget.findViewById(R.id.progress).isShown());
        driver.waitFor(() -> !widget.findViewById(R.id.progress).isShown());
        // The reload must show the same courses as before.
        assertEquals(shown, texts(widget));
        driver.app.getPreferences().setCurrencyWidgetLoadEnabled(false);
        // A new app start builds a new widget, which reads the switched-off preference. Only the
        // title and the message then remain.
        assertEquals("Курсы валют Загрузка данных отключена в настройках ",
                texts(driver.startApp().findViewById(R.id.coursesWidget)));
    }
}
