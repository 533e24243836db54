/*
 * Sets the device at a fixed position, opens the ATM screen on its distance list and picks the ATM
 * in row 1. From the details screen it then checks the support call, the route map and the problem
 * report. The route test registers a maps app with the package manager so its intent resolves, and
 * checks that both the device and the ATM fall inside the map view. The report test reads the sent
 * message back from BankServer's outbox.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.drasanor.mobilebanking.android.ui.atm.AtmSteps.deviceAt;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import bank.BankServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.protocol.atm.Atm;
import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

import unnamed.ReflectionUtils2;

/**
 * An ATM picked from the distance list: its details and support call, the route to it and a
 * problem report.
 */
@RunWith(RobolectricTestRunner.class)
public class AtmDetailsActivityTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        LocalServers.start();
        // Every test starts from this position fix, which both the distance list and the route map
        // use.
        deviceAt(55.757704, 37.613489);
    }

    @Test
    public void detailsShowTheListedAtmAndCallTheSupportOfTheDeviceRegion() {
        AtmsActivity atms = atmsListed();
        // Row 1 is the first ATM row, after the group header in row 0; its address is read here to
        // compare with the details screen.
        View row = atms.atmsDistanceList.getAdapter().getView(1, null, atms.atmsDistanceList);
        String address = ((TextView) row.findViewWithTag("address")).getText().toString();

        AtmDetailsActivity details = pick(atms, 1);

        assertEquals(address, ((TextView) details.findViewById(R.id.atmAddress)).getText().toString());
        TextView call = (TextView) details.findViewById(R.id.callSupportButton);
        assertEquals("+74950000000", call.getText().toString());
        call.performClick();
        // The call intent is taken from the application's shadow, which records the activities
        // started.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The number is compared with the intent's scheme-specific part, the part of the URI after
        // its scheme.
        assertEquals("+74950000000", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void routeShowsTheDeviceAndTheAtmAndGoesToTheMapsApp() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName mapsApp = new ComponentName("ru.yandex.yandexmaps", "ru.yandex.yandexmaps.RouteActivity");
        // Adds an activity with a filter for the build-route action, so an intent for that action
        // has somewhere to resolve.
        packages.addActivityIfNotPresent(mapsApp);
        packages.addIntentFilterForActivity(mapsApp, new IntentFilter("ru.yandex.yandexmaps.action.BUILD_ROUTE_ON_MAP"));
        AtmDetailsActivity details = pick(atmsListed(), 1);
        details.findViewById(R.id.driveRouteButton).performClick();
        RouteToAtmMapActivity route = driver.follow(RouteToAtmMapActivity.class);
        // Runs the pending main-thread work before the map is queried.
        driver.idle();
        Atm atm = route.atm;

        assertTrue(onScreen(route.mapHost.getMapController(), new GeoPoint(atm.getLatitude(), atm.getLongitude())));
        assertTrue(onScreen(route.mapHost.getMapController(), new GeoPoint(55.757704, 37.613489)));
        route.findViewById(R.id.preRightButton).performClick();
        Intent maps = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("ru.yandex.yandexmaps.action.BUILD_ROUTE_ON_MAP", maps.getAction());
        // lat_from must be the device's latitude and lon_to the ATM's longitude, compared within
        // 1e-6.
        assertEquals(55.757704, maps.getDoubleExtra("lat_from", 0), 1e-6);
        assertEquals(atm.getLongitude(), maps.getDoubleExtra("lon_to", 0), 1e-6);
    }

    @Test
    public void problemReportNeedsACommentAndIsSent() {
        AtmDetailsActivity details = pick(atmsListed(), 1);
        details.findViewById(R.id.reportProblemButton).performClick();
        final ReportAtmProblemActivity report = driver.follow(ReportAtmProblemActivity.class);
        View send = report.findViewById(R.id.rightButton);
        // The latest dialog is remembered so the test can prove that an empty comment opens no new
        // dialog.
        final Dialog before = ShadowDialog.getLatestDialog();

        send.performClick();
        assertEquals("Введите комментарий",
                ((TextView) report.findViewById(R.id.messageErrorTextView)).getText().toString().trim());
        assertSame(before, ShadowDialog.getLatestDialog());

        ((EditText) report.findViewById(R.id.problemEditText)).setText("Не выдаёт наличные");
        send.performClick();
        driver.waitFor(() -> "Сообщение отправлено".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        List<Object> outbox = BankServer.bank().outbox;
        // The last element of the bank server's outbox is the message just sent.
        Object message = outbox.get(outbox.size() - 1);
        assertEquals("Проблема с банкоматом: Банкомат не работает", ReflectionUtils2.getFieldByName(message, "subject"));
        String text = (String) ReflectionUtils2.getFieldByName(message, "message");
        // The text must start with the comment, a blank line and the system part naming the ATM
        // code; the full text is the assertion message, so it prints on failure.
        assertTrue(text, text.startsWith("Комментарий: Не выдаёт наличные\n\nСистема: Atm code: A001\n"));
        AlertDialog sent = ShadowAlertDialog.getLatestAlertDialog();
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.idle();
        // Confirming the success dialog and running pending work must finish the report screen.
        assertTrue(report.isFinishing());
    }

    /** The ATM screen near the device, on its distance list once the ATMs have come. */
    AtmsActivity atmsListed() {
        return atmsListed(driver, driver.show(AtmsActivity.class, null));
    }

    static AtmsActivity atmsListed(AppDriver driver, final AtmsActivity atms) {
        // Tab 1 is the distance list; the wait needs more than one row because the first row is a
        // group header, not an ATM.
        atms.tabLayout.getTabWidget().getChildTabViewAt(1).performClick();
        driver.waitFor(() -> atms.atmsDistanceList.getCount() > 1);
        return atms;
    }

    private AtmDetailsActivity pick(AtmsActivity atms, int position) {
        ListView list = atms.atmsDistanceList;
        // Performs the list's item click with the row view built from the adapter, passing the
        // position as both position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return driver.follow(AtmDetailsActivity.class);
    }

    private static boolean onScreen(MapController map, GeoPoint point) {
        ScreenPoint screen = map.getScreenPoint(point);
        // Projects the point to screen coordinates and checks that it lies within the map's width
        // and height, edges included.
        return screen.getX() >= 0 && screen.getX() <= map.getWidth() && screen.getY() >= 0 && screen.getY() <= map.getHeight();
    }
}
