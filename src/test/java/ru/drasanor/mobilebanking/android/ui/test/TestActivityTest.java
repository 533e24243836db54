package ru.drasanor.mobilebanking.android.ui.test;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static ru.drasanor.mobilebanking.android.ui.test.DebugMenu.open;
import static ru.drasanor.mobilebanking.android.ui.test.DebugMenu.waitFor;

import android.widget.TextView;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.R;

import unnamed.SkinException2;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Before
    public void setUp() {
        LocalServers.start();
    }

    @Test
    public void eachButtonTimesItsRequestsAgainstTheBank() {
        TestActivity activity = open("Test", TestActivity.class);
        final TextView status = (TextView) activity.findViewById(R.id.statusText);

        int[] buttons = {R.id.echoButton, R.id.echoLongButton, R.id.metadataButton, R.id.button,
                R.id.versionGetter};
        int[] counts = {10, 10, 100, 100, 100};
        for (int i = 0; i < buttons.length; i++) {
            status.setText("");
            activity.findViewById(buttons[i]).performClick();
            waitFor(() -> status.length() > 0);
            assertTrue(status.getText().toString(), status.getText().toString()
                    .matches("count: " + counts[i] + " min: \\d+ max: \\d+ avg: \\d+"));
        }
    }

    @Test
    public void httpEchoStopsAtThePlaceholderKeystorePassword() {
        TestActivity activity = open("Test", TestActivity.class);
        try {
            activity.findViewById(R.id.httpButton).performClick();
            fail();
        } catch (IllegalStateException e) {
            // The click handler is called by reflection, which wraps what it throws.
            Throwable thrown = e.getCause().getCause();
            assertTrue(String.valueOf(thrown), thrown instanceof SkinException2);
            assertTrue(String.valueOf(thrown.getCause()), thrown.getCause() instanceof IOException);
        }
    }
}
