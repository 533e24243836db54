/*
 * A Robolectric test walks TestOperationActivity's demo operation through its stages using debug
 * menu commands. On stage1 an out-of-range number holds the stage and raises a toast, a colour is
 * then picked through the combo box dialog, stage4 is a confirmation showing the currency, and
 * Prev returns from stage5 to stage4.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.drasanor.mobilebanking.android.AppDriver.find;
import static ru.drasanor.mobilebanking.android.ui.test.DebugMenu.choose;
import static ru.drasanor.mobilebanking.android.ui.test.DebugMenu.open;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.view.ComboBox;

@RunWith(RobolectricTestRunner.class)
public class TestOperationActivityTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void demoOperationGoesThroughItsStages() {
        final TestOperationActivity activity = open(driver, "Operation", TestOperationActivity.class);
        // The first stage arrives asynchronously, so the test waits for currentStage to be set.
        driver.waitFor(() -> activity.currentStage != null);
        assertNotNull(find(activity.viewHolder, TextView.class, "Строковое поле #1 "));

        // The demo's number is out of its field's range: the stage stays until it is corrected.
        choose(driver, activity, "Next");
        // The whole toast text goes in as the message; it ends with the range hint and a newline.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("Введите число 1..10\n"));
        assertEquals("stage1", activity.currentStage.getStageResponse().getStage());
        // Replaces the demo's 123 with 5, which lies inside 1..10.
        find(activity.viewHolder, TextView.class, "123").setText("5");
        step(activity, "Next", "stage2");

        // The colour is not in the list: the user picks one.
        ComboBox colour = find(activity.viewHolder, ComboBox.class, null);
        assertNull(colour.getValue());
        colour.findViewById(R.id.comboButton).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        driver.idle();
        assertEquals("BLUE", colour.getValue());
        step(activity, "Next", "stage3");
        step(activity, "Next", "stage4");
        assertTrue(activity.currentStage instanceof ConfirmationStage);
        assertNotNull(find(activity.viewHolder, TextView.class, "EUR"));
        step(activity, "Next", "stage5");
        assertNotNull(find(activity.viewHolder, TextView.class, "Это тестовая операция"));
        step(activity, "Prev", "stage4");
    }

    private void step(final TestOperationActivity activity, String command, String stage) {
        // The wait compares object references, so it ends on any new stage object; the name is
        // then checked separately.
        final OperationStage before = activity.currentStage;
        choose(driver, activity, command);
        driver.waitFor(() -> activity.currentStage != before);
        assertEquals(stage, activity.currentStage.getStageResponse().getStage());
    }
}
