/*
 * Robolectric tests cover TestActivity's timing buttons, with LocalServers started before each
 * test. Each button sends a batch of requests and writes a one-line summary into the status view.
 * The test clears that view, clicks the button, polls until the view is filled and then matches
 * the line against the expected request count. The portfolio button needs a signed-in session, so
 * that test logs in from the main screen first. The HTTP echo click throws, and the test unwraps
 * the exception to check its causes.
 */
package ru.drasanor.mobilebanking.android.ui.test;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static ru.drasanor.mobilebanking.android.ui.test.DebugMenu.open;

import android.widget.TextView;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.MainActivity;
import ru.drasanor.mobilebanking.android.ui.PortfolioTreeActivity;

import unnamed.ConnectionException;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        // The buttons' requests go to these local servers.
        LocalServers.start();
    }

    @Test
    public void eachButtonTimesItsRequestsAgainstTheBank() {
        TestActivity activity = open(driver, "Test", TestActivity.class);
        final TextView status = (TextView) activity.findViewById(R.id.statusText);

        int[] buttons = {R.id.echoButton, R.id.echoLongButton, R.id.metadataButton, R.id.button,
                R.id.versionGetter};
        // Parallel to buttons: the two echo buttons send 10 requests each, and the other three
        // send 100.
        int[] counts = {10, 10, 100, 100, 100};
        for (int i = 0; i < buttons.length; i++) {
            // Cleared before each click, so the wait only ends on this button's summary.
            status.setText("");
            activity.findViewById(buttons[i]).performClick();
            driver.waitFor(() -> status.length() > 0);
            // min, max and avg must be whole numbers.
            assertTrue(status.getText().toString(), status.getText().toString()
                    .matches("count: " + counts[i] + " min: \\d+ max: \\d+ avg: \\d+"));
        }
    }

    /** The portfolio request needs a session: signs in first, then opens Test from the main screen. */
    @Test
    public void portfolioButtonTimesTheSignedInUsersPortfolio() {
        MainActivity main = driver.startApp();
        // After login the app moves on to PortfolioTreeActivity. The menu is then still chosen on
        // main, which is the activity whose options menu has the Test entry.
        driver.login(main, "plain.user", "Secret-2024");
        driver.follow(PortfolioTreeActivity.class);
        DebugMenu.choose(driver, main, "Test");
        TestActivity activity = driver.follow(TestActivity.class);
        final TextView status = (TextView) activity.findViewById(R.id.statusText);

        activity.findViewById(R.id.portfolioButton).performClick();
        driver.waitFor(() -> status.length() > 0);
        assertTrue(status.getText().toString(), status.getText().toString()
                .matches("count: 100 min: \\d+ max: \\d+ avg: \\d+"));
    }

    @Test
    public void httpEchoStopsAtThePlaceholderKeystorePassword() {
        TestActivity activity = open(driver, "Test", TestActivity.class);
        try {
            activity.findViewById(R.id.httpButton).performClick();
            // Reached only if the click throws nothing.
            fail();
        } catch (IllegalStateException e) {
            // The click handler is called by reflection, which wraps what it throws.
            Throwable thrown = e.getCause().getCause();
            // Two levels down sits a ConnectionException whose own cause is an IOException.
            assertTrue(String.valueOf(thrown), thrown instanceof ConnectionException);
            assertTrue(String.valueOf(thrown.getCause()), thrown.getCause() instanceof IOException);
        }
    }
}
