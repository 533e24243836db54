/*
 * Robolectric tests press each error-demo button with LocalServers running, in three modes:
 * synchronous, asynchronous reported by the screen, and asynchronous through the typical error
 * listener. pressAll records the toast each press brings up. After each click it waits until a new
 * toast has appeared and no dialog is showing, and the recorded list, in BUTTONS order, is
 * compared with the expected replies and messages.
 */
package ru.drasanor.mobilebanking.android.ui.test;

import static org.junit.Assert.assertEquals;
import static ru.drasanor.mobilebanking.android.ui.test.DebugMenu.open;

import android.app.Dialog;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.R;

@RunWith(RobolectricTestRunner.class)
public class TestErrorHandlingActivityTest {

    private final AppDriver driver = new AppDriver();

    /**
     * The order here matches the order of the expected message lists.
     */
    private static final int[] BUTTONS = {R.id.echoButton, R.id.serverErrorButton, R.id.cimLevel2ErrorButton,
            R.id.cimLevel2InvalidSessionButton, R.id.cimLevel2InvalidConfirmationCodeButton};

    /**
     * The echo reply's text, shown as the first toast in every mode.
     */
    private static final String ECHO = "EchoMessage{string='Hello Server!'}";
    /** The echo, then each error's message. */
    private static final List<String> PLAIN = Arrays.asList(ECHO, "Системная ошибка (по запросу: RuntimeException).",
            "Ошибка обработки запроса (по запросу).", "Сессия завершена (по запросу).", "Неверный код (по запросу).");

    @Before
    public void setUp() {
        LocalServers.start();
    }

    @Test
    public void synchronousRequestsShowTheReplyOrTheErrorMessage() {
        TestErrorHandlingActivity activity = open(driver, "Test Error Handling", TestErrorHandlingActivity.class);
        ((CheckBox) activity.findViewById(R.id.synchronousCheckBox)).setChecked(true);
        assertEquals(PLAIN, pressAll(activity));
    }

    @Test
    public void asynchronousRequestsReportToTheScreen() {
        TestErrorHandlingActivity activity = open(driver, "Test Error Handling", TestErrorHandlingActivity.class);
        // With neither box checked, the asynchronous path shows the same texts as the synchronous
        // one.
        assertEquals(PLAIN, pressAll(activity));
    }

    @Test
    public void asynchronousRequestsReportToTheTypicalErrorListener() {
        TestErrorHandlingActivity activity = open(driver, "Test Error Handling", TestErrorHandlingActivity.class);
        ((CheckBox) activity.findViewById(R.id.typicalListenerCheckBox)).setChecked(true);
        // Server errors show with their type; other failures as the plain message.
        assertEquals(Arrays.asList(ECHO, "Системная ошибка (по запросу: RuntimeException).",
                "Ошибка обработки запроса (по запросу).. [type:'invalid-argument']",
                "Сессия завершена (по запросу).. [type:'no-session']",
                "Неверный код (по запросу).. [type:'invalid-confirmation-code']"), pressAll(activity));
    }

    /**
     * Any dialog still showing counts, not only a progress dialog.
     */
    private static boolean progressShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Presses each button in turn; what each shows, once its progress dialog has gone. */
    private List<String> pressAll(TestErrorHandlingActivity activity) {
        List<String> shown = new ArrayList<String>();
        for (int button : BUTTONS) {
            // Counted before the click, so the wait needs a toast newer than any shown earlier.
            final int toasts = ShadowToast.shownToastCount();
            activity.findViewById(button).performClick();
            // Done when the reply shows and the progress dialog has gone.
            driver.waitFor(() -> ShadowToast.shownToastCount() > toasts && !progressShowing());
            // The toast that arrived for this button, taken once the progress dialog has closed.
            shown.add(ShadowToast.getTextOfLatestToast());
        }
        return shown;
    }
}
