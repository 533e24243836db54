/*
 * Checks the second sign-in step that follows login and password. It covers choosing the
 * confirmation method in the spinner and entering a wrong SMS code before the right one. It also
 * checks the hold on requesting another SMS code. The right code always comes from the bank
 * replacement for the same login, and reaching the finances screen is the proof of success.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankServer;
import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.PortfolioTreeActivity;
import ru.drasanor.mobilebanking.protocol.security.AuthenticationType;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        LocalServers.start();
    }

    @Test
    public void methodChoiceThenSmsCodeAfterAWrongOneOpensFinances() {
        driver.login(driver.startApp(), "select.user", "Secret-2024");
        AuthActivity auth = driver.follow(AuthActivity.class);
        Spinner methods = auth.findViewById(R.id.typesSpinner);
        // The spinner's adapter appears only after the authentication types arrive, so the
        // selection is read once the adapter exists. SMS comes first as the default.
        driver.waitFor(() -> methods.getAdapter() != null);
        assertEquals(AuthenticationType.SMS, methods.getSelectedItem());
        // Position 1 is the challenge-response password generator, recognised by its message and
        // shown label. Selecting position 0 again must bring back the SMS message.
        methods.setSelection(1);
        driver.waitFor(() -> text(auth, R.id.messageTextView).startsWith("Введите в генератор паролей"));
        assertEquals("Генератор паролей (запрос-ответ)", ((TextView) methods.getSelectedView()).getText().toString());
        methods.setSelection(0);
        driver.waitFor(() -> text(auth, R.id.messageTextView).startsWith("SMS-код отправлен"));
        // The enter button's label differs before the code field exists and after it does. This
        // test pins both labels.
        assertEquals("Далее", ((Button) auth.findViewById(R.id.enterButton)).getText().toString());

        auth.findViewById(R.id.enterButton).performClick();
        driver.waitFor(() -> auth.findViewById(R.id.code) != null);
        assertEquals("Войти", ((Button) auth.findViewById(R.id.enterButton)).getText().toString());
        enterCode(auth, "00000");
        // A wrong code keeps the user on this screen and shows the server's error. The following
        // enterCode call types over the same field.
        driver.waitFor(() -> !text(auth, R.id.errorText).isEmpty());
        assertEquals("Неверный код подтверждения.", text(auth, R.id.errorText));
        enterCode(auth, BankServer.bank().getCode("select.user"));

        driver.follow(PortfolioTreeActivity.class);
        assertTrue(driver.app.isLoggedIn());
        // Success must both mark the app logged in and finish this screen, so Back cannot return
        // to it.
        assertTrue(auth.isFinishing());
    }

    @Test
    public void smsCodeResendIsHeldForTenSeconds() {
        driver.login(driver.startApp(), "test.user", "Secret-2024");
        AuthActivity auth = driver.follow(AuthActivity.class);
        TextView resend = auth.findViewById(R.id.smsText);
        assertEquals("Запросить код повторно", resend.getText().toString());

        resend.performClick();
        // While the resend is held, the view has no click listener. The listener's presence is
        // therefore the signal that the hold is over.
        driver.waitFor(() -> !resend.hasOnClickListeners());
        assertEquals("Вы сможете повторно запросить SMS-код через  10 секунд.", resend.getText().toString());
        long held = System.currentTimeMillis();
        // Waits up to 15000 ms for the listener to return. The 9000 ms lower bound leaves a second
        // of slack against the ten seconds in the message.
        driver.waitFor(resend::hasOnClickListeners, 15000);
        assertTrue(System.currentTimeMillis() - held >= 9000);
        assertEquals("Запросить код повторно", resend.getText().toString());
        assertFalse(driver.app.isLoggedIn());
    }

    /**
     * Replaces the code field's text and submits it. Calling it twice retypes the field rather
     * than appending to it.
     */
    private static void enterCode(AuthActivity auth, String code) {
        ((EditText) auth.findViewById(R.id.code)).setText(code);
        auth.findViewById(R.id.enterButton).performClick();
    }

    private static String text(AuthActivity auth, int id) {
        return ((TextView) auth.findViewById(id)).getText().toString();
    }
}
