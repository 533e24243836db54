/*
 * Checks the login form opened from the main screen. A user who needs no second step must land on
 * the finances screen logged in. Input errors must stay on the form: an empty password is caught
 * locally, while a wrong password comes back from the server.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.MainActivity;
import ru.drasanor.mobilebanking.android.ui.PortfolioTreeActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        LocalServers.start();
    }

    @Test
    public void loginAndPasswordOpenTheFinancesStack() {
        MainActivity main = driver.startApp();

        // This login is set up on the bank replacement without a confirmation step, so the next
        // screen is the finances one rather than the auth screen.
        driver.login(main, "plain.user", "Secret-2024");

        PortfolioTreeActivity finances = driver.follow(PortfolioTreeActivity.class);
        assertTrue(driver.app.isLoggedIn());
        assertEquals("Олег", driver.app.getSession().getUserInfo().getFirstName());
        assertTrue(finances.getWindow().getDecorView().isShown());
    }

    @Test
    public void emptyFieldAndWrongPasswordAreShownInTheForm() {
        MainActivity main = driver.startApp();
        // With an empty password, driver.login returns the form still shown, because the check
        // happens before any server call.
        LoginActivity form = driver.login(main, "plain.user", "");
        assertEquals(form.getString(R.string.main_telebank_empty_password), text(form, R.id.passwordError));
        // Only the password field is flagged; the login error stays empty.
        assertEquals("", text(form, R.id.loginError));

        ((EditText) form.findViewById(R.id.passwordEditText)).setText("wrong");
        form.findViewById(R.id.enterButton).performClick();

        // A wrong password fails only at the server, so the test waits for the server error.
        // Resubmitting clears the earlier local password error.
        driver.waitFor(() -> !text(form, R.id.serverError).isEmpty());
        assertEquals("Неверный логин или пароль.", text(form, R.id.serverError));
        assertEquals("", text(form, R.id.passwordError));
        assertFalse(driver.app.isLoggedIn());
    }

    private static String text(LoginActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }
}
