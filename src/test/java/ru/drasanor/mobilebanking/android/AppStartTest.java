/*
 * Robolectric scenario tests that run the app from its launcher against the local stub servers,
 * which setUp starts before every test. Each test begins with driver.startApp(), which hands back
 * the main screen once the splash has opened it. The test then clicks widgets, menu items or the
 * toolbar popup, and checks the activity that was started next or the notification the app posted.
 * The crash test also follows that notification into the report screen and on to the e-mail
 * chooser that the report produces.
 */
package ru.drasanor.mobilebanking.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import ru.drasanor.mobilebanking.android.ui.CrashReportActivity;
import ru.drasanor.mobilebanking.android.ui.MainActivity;
import ru.drasanor.mobilebanking.android.ui.SettingsActivity;
import ru.drasanor.mobilebanking.android.ui.SpecialOfferActivity;
import ru.drasanor.mobilebanking.android.ui.atm.AtmsActivity;
import ru.drasanor.mobilebanking.android.ui.currency.CurrencyActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * JUnit builds a new instance of the class for each test, so every test gets its own driver
     * and no driver state carries over from an earlier test.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        // Within one sandbox, LocalServers.start returns at once while its holder thread is alive,
        // so calling it before every test starts the servers only once.
        LocalServers.start();
    }

    @Test
    public void splashThenMainScreenWithItsWidgetsAndDebugMenu() {
        MainActivity main = driver.startApp();

        ViewGroup splash = driver.launcher.findViewById(android.R.id.content);
        // This follows a fixed index path through the splash content: the first child is a group,
        // and that group's second child must be a progress bar. Reordering the splash layout
        // breaks the assertion.
        assertTrue(((ViewGroup) splash.getChildAt(0)).getChildAt(1) instanceof ProgressBar);
        // Once the launcher has started the main screen it is expected to finish itself.
        assertTrue(driver.launcher.isFinishing());
        assertEquals("Гость,", ((TextView) main.findViewById(R.id.nameTextView)).getText().toString());
        assertTrue(main.findViewById(R.id.enterTextView).isShown());
        assertTrue(main.findViewById(R.id.atmWidget).isShown());
        assertTrue(main.findViewById(R.id.coursesWidget).isShown());
        assertTrue(main.findViewById(R.id.specialOfferWidget).isShown());
        // Each click is checked right away against the next started activity, so every started
        // intent is matched to the widget that sent it.
        main.findViewById(R.id.specialOfferWidget).performClick();
        assertEquals(SpecialOfferActivity.class.getName(), driver.nextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.coursesWidget).performClick();
        assertEquals(CurrencyActivity.class.getName(), driver.nextStartedActivity().getComponent().getClassName());
        // The debug menu is checked by position only, its first and last items. The crash test
        // depends on the last item being the one that throws.
        Menu menu = driver.optionsMenu(main);
        assertEquals("Components", menu.getItem(0).getTitle());
        assertEquals("Throw error", menu.getItem(menu.size() - 1).getTitle());
    }

    @Test
    public void crashIsReportedByNotificationAndSentByEmail() {
        MainActivity main = driver.startApp();
        Menu menu = driver.optionsMenu(main);
        // fail() throws an AssertionError, which is not a RuntimeException, so the catch below
        // never swallows it. The catch receives only the click's own exception.
        try {
            ((RoboMenuItem) menu.getItem(menu.size() - 1)).click();
            fail();
        } catch (RuntimeException e) {
            // As the runtime hands an uncaught exception to the default handler.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

        // The crash handler is expected to post exactly one notification, which is read at index
        // 0.
        NotificationManager notifications = (NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // The report is opened from the notification's saved content intent, as a tap on the
        // notification would do. The empty list checked next shows that opening the report clears
        // the notification.
        CrashReportActivity report = driver.show(CrashReportActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        ((EditText) report.findViewById(R.id.message)).setText("Упало при нажатии");
        report.findViewById(R.id.sendButton).performClick();

        // Pressing send starts a chooser that wraps the e-mail intent in EXTRA_INTENT. That intent
        // is checked for its recipient, for the typed text as its body, and for an attachment that
        // exists as a file.
        Intent chooser = driver.nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Упало при нажатии", email.getStringExtra(Intent.EXTRA_TEXT));
        // The attachment's file name is used as the assertion message, so a failure shows which
        // file is missing.
        File attached = new File(((Uri) email.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(attached.getName(), attached.isFile());
        assertTrue(report.isFinishing());
    }

    @Test
    public void toolbarPopupMovesBetweenTheMainStackScreens() {
        // The tap sequence walks the toolbar popup through every main-stack screen and back to
        // main. Each follow must find the screen the previous tap started, so a wrong route fails
        // at that step.
        MainActivity main = driver.startApp();

        driver.tapToolbar(driver.pressMenu(main), "atms");
        AtmsActivity atms = driver.follow(AtmsActivity.class);
        driver.tapToolbar(driver.pressMenu(atms), "courses");
        CurrencyActivity courses = driver.follow(CurrencyActivity.class);
        driver.tapToolbar(driver.pressMenu(courses), "settings");
        SettingsActivity settings = driver.follow(SettingsActivity.class);
        driver.tapToolbar(driver.pressMenu(settings), "main");
        driver.follow(MainActivity.class);
    }
}
