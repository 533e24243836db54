/*
 * Each test launches the app through AppDriver, signs in and walks a session job to its end,
 * checking the screen started at each step, the login state and the message shown.
 * AppDriver.follow asserts the class of every activity the app starts, so a wrong turn fails at
 * the step where it happens. Local servers are started before each test. After each test,
 * tear-down first drains the app's background work and then clears the protocol version that one
 * test sets on the bank server.
 */
package ru.drasanor.mobilebanking.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import bank.BankServer;
import ru.drasanor.mobilebanking.android.ui.ForceChangePasswordActivity;
import ru.drasanor.mobilebanking.android.ui.IncompatibleProtocolHandlerActivity;
import ru.drasanor.mobilebanking.android.ui.MainActivity;
import ru.drasanor.mobilebanking.android.ui.NewsActivity;
import ru.drasanor.mobilebanking.android.ui.PortfolioTreeActivity;
import ru.drasanor.mobilebanking.android.ui.TelebankSettingsActivity;
import ru.drasanor.mobilebanking.android.ui.auth.AuthActivity;
import ru.drasanor.mobilebanking.android.ui.operation.OperationsActivity;

/**
 * The jobs of a Telebank session, from login to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own driver with no current
     * activity.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        LocalServers.start();
    }

    @After
    public void tearDown() {
        // Settling comes first so that late results from this test's background tasks run on this
        // test's looper, not during the next test's set-up.
        driver.settle();
        // Clears the protocol version that protocolVersionMismatchOpensTheUpgradeScreen sets, so
        // later tests don't inherit it.
        BankServer.setProtocolVersion(null);
    }

    @Test
    public void telebankToolbarMovesBetweenTheFinancesScreens() {
        // For this account the login leads straight to the finances screen with no code step,
        // unlike test.user in idleSessionTimeoutReturnsToMainWithTheMessage.
        driver.login(driver.startApp(), "plain.user", "Secret-2024");
        PortfolioTreeActivity finances = driver.follow(PortfolioTreeActivity.class);

        // Each hop opens the toolbar with the menu key and taps a button by tag, and follow checks
        // the screen it starts. The round ends back on finances, so all four tags get tapped.
        driver.tapToolbar(driver.pressMenu(finances), "operations");
        OperationsActivity operations = driver.follow(OperationsActivity.class);
        driver.tapToolbar(driver.pressMenu(operations), "messages");
        NewsActivity messages = driver.follow(NewsActivity.class);
        driver.tapToolbar(driver.pressMenu(messages), "settings");
        TelebankSettingsActivity settings = driver.follow(TelebankSettingsActivity.class);
        driver.tapToolbar(driver.pressMenu(settings), "finances");
        driver.follow(PortfolioTreeActivity.class);
    }

    @Test
    public void forcedPasswordChangeAtLoginThenFinances() {
        driver.login(driver.startApp(), "new.user", "Temp-2024");
        // For this account the login leads to the forced password change screen, whose reason text
        // is checked.
        ForceChangePasswordActivity change = driver.follow(ForceChangePasswordActivity.class);
        assertEquals("Срок действия временного пароля истёк. Задайте новый пароль.",
                ((TextView) change.findViewById(R.id.changePasswordReasonTextView)).getText().toString());

        ((EditText) change.findViewById(R.id.newPassword)).setText("Constant-2025");
        ((EditText) change.findViewById(R.id.repeatNewPassword)).setText("Constant-2025");
        // With both new-password fields equal, the app goes on to finances and finishes the change
        // screen.
        change.findViewById(R.id.enterButton).performClick();

        driver.follow(PortfolioTreeActivity.class);
        assertTrue(driver.app.isLoggedIn());
        assertTrue(change.isFinishing());
    }

    @Test
    public void logoutAfterConfirmationReturnsToMain() {
        driver.login(driver.startApp(), "plain.user", "Secret-2024");
        PortfolioTreeActivity finances = driver.follow(PortfolioTreeActivity.class);
        driver.tapToolbar(driver.pressMenu(finances), "settings");
        TelebankSettingsActivity settings = driver.follow(TelebankSettingsActivity.class);

        // The settings screen's right button asks for confirmation before logging out. Only the
        // positive answer leads back to the main screen with the guest greeting.
        settings.findViewById(R.id.rightButton).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Выйти из Телебанка?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        MainActivity main = driver.follow(MainActivity.class);
        assertFalse(driver.app.isLoggedIn());
        assertEquals("Гость,", ((TextView) main.findViewById(R.id.nameTextView)).getText().toString());
    }

    @Test
    public void idleSessionTimeoutReturnsToMainWithTheMessage() {
        driver.login(driver.startApp(), "test.user", "Secret-2024");
        AuthActivity auth = driver.follow(AuthActivity.class);
        ((EditText) auth.findViewById(R.id.code)).setText(BankServer.bank().getCode("test.user"));
        auth.findViewById(R.id.enterButton).performClick();
        driver.follow(PortfolioTreeActivity.class);

        // The user leaves the phone alone until the session timer's alarm goes off.
        ShadowAlarmManager alarms = shadowOf(driver.app.getSystemService(AlarmManager.class));
        // Firing the earliest scheduled alarm takes the place of waiting out the timeout. If some
        // other alarm were scheduled earlier, that one would fire instead of the session timer's.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());

        driver.follow(MainActivity.class);
        assertFalse(driver.app.isLoggedIn());
        // The expected text comes from resources, so the test follows any change to the string.
        assertEquals(driver.app.getString(R.string.logout_dialog_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void serverNoSessionReturnsToMainWithItsMessage() {
        driver.login(driver.startApp(), "plain.user", "Secret-2024");
        PortfolioTreeActivity finances = driver.follow(PortfolioTreeActivity.class);
        // The server restarts and forgets the session.
        BankServer.stop();
        // Restarts at the same URL the app uses, so the app's next request reaches a server that
        // has no record of this session.
        BankServer.start(driver.app.getProperties().getValue("server-url"));

        // The app then talks to the restarted server, and the test expects the no-session answer
        // to end the login and show its message on the main screen.
        finances.findViewById(R.id.preRightButton).performClick();

        driver.follow(MainActivity.class);
        assertFalse(driver.app.isLoggedIn());
        assertEquals("Сессия завершена. Войдите снова.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void protocolVersionMismatchOpensTheUpgradeScreen() {
        MainActivity main = driver.startApp();
        // The version is changed only after the start, so the launch itself runs with matching
        // versions and only the left button's request meets the mismatch.
        BankServer.setProtocolVersion("2.0");

        main.findViewById(R.id.leftButton).performClick();

        IncompatibleProtocolHandlerActivity upgrade = driver.follow(IncompatibleProtocolHandlerActivity.class);
        upgrade.findViewById(R.id.goToMarket).performClick();
        // The store button starts a view intent, and its action and data are checked.
        Intent market = driver.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=ru.drasanor.mobilebanking.android", market.getDataString());
    }
}
