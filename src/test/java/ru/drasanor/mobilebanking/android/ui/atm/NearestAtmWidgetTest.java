/*
 * Exercises the main screen's nearest-ATM widget in three states. Each test starts the local
 * servers and builds a fresh main screen through widget(). With a device location set, the widget
 * must fill in its distance, become clickable and open the ATM list, and the list's nearest row
 * must match it. Without a location, the widget shows an error and opens the location settings.
 * With loading switched off in the preferences, it says so and still opens the ATM list.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.LocationSettingsActivity;
import ru.drasanor.mobilebanking.android.ui.MainActivity;

/**
 * The nearest-ATM widget of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NearestAtmWidgetTest {

    /**
     * JUnit builds a new test instance for every test, so each test gets its own driver and
     * nothing from it carries over between tests.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        LocalServers.start();
    }

    @Test
    public void widgetShowsTheNearestAtmAndLeadsToTheAtms() {
        AtmSteps.deviceAt(55.757704, 37.613489);
        final NearestAtmWidget widget = widget();
        final View distance = widget.findViewWithTag("distance");
        // The widget fills in after an asynchronous load, so the test polls until the distance is
        // shown and non-empty and the widget accepts clicks. A click made earlier could reach a
        // widget that is still loading.
        driver.waitFor(() -> distance.isShown() && ((TextView) distance).length() > 0 && widget.isClickable());

        widget.performClick();

        AtmsActivity atms = AtmDetailsActivityTest.atmsListed(driver, driver.follow(AtmsActivity.class));
        // The adapter row at position 1 is built off-screen with a null convertView. Its tagged
        // distance and address texts are then compared with the widget's own.
        View nearest = atms.atmsDistanceList.getAdapter().getView(1, null, atms.atmsDistanceList);
        assertEquals(text(nearest, "distance"), text(widget, "distance"));
        assertEquals(text(nearest, "address"), text(widget, "address"));
    }

    @Test
    public void withoutALocationTheWidgetLeadsToTheLocationSettings() {
        final NearestAtmWidget widget = widget();
        // No device location is set in this test, so the widget ends in its error state and still
        // becomes clickable.
        driver.waitFor(() -> widget.errorTextView.isShown() && widget.isClickable());
        assertEquals("Местоположение не определено. Нажмите, чтобы открыть настройки",
                widget.errorTextView.getText().toString());

        widget.performClick();

        assertEquals(LocationSettingsActivity.class.getName(),
                shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withLoadingSwitchedOffTheWidgetSaysSoAndLeadsToTheAtms() {
        // The preference is set before widget() builds the main screen, so the widget reads it on
        // creation. That is why the error text can be checked at once without waiting.
        driver.app.getPreferences().setAtmWidgetLoadEnabled(false);
        NearestAtmWidget widget = widget();

        assertEquals(View.VISIBLE, widget.errorTextView.getVisibility());
        assertEquals("Загрузка данных отключена в настройках", widget.errorTextView.getText().toString());
        widget.performClick();

        Intent next = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(AtmsActivity.class.getName(), next.getComponent().getClassName());
    }

    private static String text(View view, String tag) {
        // Looks up a child TextView by its tag rather than by id, so it works on the widget and on
        // a list row alike.
        return ((TextView) view.findViewWithTag(tag)).getText().toString();
    }

    private NearestAtmWidget widget() {
        MainActivity main = driver.show(MainActivity.class, null);
        driver.idle();
        return (NearestAtmWidget) main.findViewById(R.id.atmWidget);
    }
}
