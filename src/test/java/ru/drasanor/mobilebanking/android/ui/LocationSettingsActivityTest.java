/*
 * Drives the location and ATM settings screens with AppDriver against local servers started before
 * each test. Each test clicks rows by their visible text, follows the activity the click started,
 * and then checks two things: the values saved in the application's AppPreferences, and what a
 * freshly shown screen restores from them. Results that arrive later, such as geocoded addresses,
 * the map balloon and the city list, are polled with driver.waitFor through the waitForRow and
 * waitForCities helpers rather than read at once. The location tests set preferences and the
 * device position before opening the screen, so the screen starts from that state.
 */
package ru.drasanor.mobilebanking.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.drasanor.mobilebanking.android.ui.atm.AtmSteps.deviceAt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.AppPreferences;
import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.atm.AtmSettingsActivity;
import ru.drasanor.mobilebanking.android.ui.atm.SearchRadiusSettingsActivity;

import unnamed.GeoUtils;

/**
 * The ATM search settings as a user reaches them from the settings screens: filters, search
 * radius, main-screen data loading, location mode and the manual location on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSettingsActivityTest {

    /**
     * JUnit makes a new test instance for every test method, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Fetched from the running application in setUp; every check on saved settings reads through
     * it.
     */
    private AppPreferences prefs;

    @Before
    public void setUp() {
        // Started first so that requests the screens make, such as the address lookups and city
        // list awaited below, get answers.
        LocalServers.start();
        prefs = ((MobileBankingApplication) RuntimeEnvironment.getApplication()).getPreferences();
    }

    @Test
    public void atmFilterChoicesAreSavedAndShownAgain() {
        // Opens the main settings screen and clicks the filter row; follow then returns the
        // activity that click started.
        driver.clickRow(driver.show(SettingsActivity.class, null), R.id.mainSettingsItems, "Фильтр банкоматов");
        Activity filters = driver.follow(AtmsFilterSettingsActivity.class);

        // After these two clicks the preferences hold the round-the-clock and cash-in filters on
        // and both withdrawal filters off, as the four checks below show.
        driver.clickRow(filters, android.R.id.list, "Круглосуточные");
        driver.clickRow(filters, android.R.id.list, "Приём наличных");

        assertTrue(prefs.isAtmsFullDay());
        assertFalse(prefs.isAtmsWithdrawRub());
        assertFalse(prefs.isAtmsWithdrawUsd());
        assertTrue(prefs.isAtmsCharge());
        // A new instance of the filter screen restores the checks from preferences: rows 0 and 3
        // checked, 1 and 2 not, matching the four flags above in the same order.
        ListView again = (ListView) driver.show(AtmsFilterSettingsActivity.class, null).findViewById(android.R.id.list);
        assertTrue(again.isItemChecked(0) && !again.isItemChecked(1) && !again.isItemChecked(2) && again.isItemChecked(3));
    }

    @Test
    public void searchRadiusChosenFromAtmSettingsIsSaved() {
        // Clicks the search radius row in the ATM settings screen and follows to the radius
        // chooser.
        driver.clickRow(driver.show(AtmSettingsActivity.class, null), 0, "Радиус поиска");
        Activity radius = driver.follow(SearchRadiusSettingsActivity.class);
        // The radius chooser starts with its first row checked.
        assertEquals(0, ((ListView) radius.findViewById(android.R.id.list)).getCheckedItemPosition());

        // Choosing the 50 km row saves 50; the reopened list then has row 2 checked, so 50 km is
        // the third choice in the list.
        driver.clickRow(radius, android.R.id.list, "50 км");

        assertEquals(50, prefs.getAtmSearchRadius());
        assertEquals(2, ((ListView) driver.show(SearchRadiusSettingsActivity.class, null).findViewById(android.R.id.list))
                .getCheckedItemPosition());
    }

    @Test
    public void widgetDataLoadingIsSwitchedOff() {
        driver.clickRow(driver.show(SettingsActivity.class, null), R.id.mainSettingsItems, "Главный экран");
        Activity loading = driver.follow(LoadDataSettingsActivity.class);
        // Row 1 starts checked, so loading for that row is on before the test changes anything.
        assertTrue(((ListView) loading.findViewById(android.R.id.list)).isItemChecked(1));

        // Clicking the nearest-ATM row turns ATM widget loading off and leaves currency loading
        // on.
        driver.clickRow(loading, android.R.id.list, "Загружать ближайший банкомат");

        assertFalse(prefs.isAtmWidgetLoadEnabled());
        assertTrue(prefs.isCurrencyWidgetLoadEnabled());
    }

    @Test
    public void switchingFromManualToAutomaticShowsTheAddressOfTheDeviceFix() {
        // Manual mode with a saved manual point, set before the screen opens, so the screen starts
        // in manual mode.
        prefs.setManualLocation(GeoUtils.newLocation(55.751347, 37.597092));
        prefs.setAutoLocation(false);
        // The device position is set apart from the manual point, so the manual row and the
        // automatic row resolve to different addresses.
        deviceAt(55.757704, 37.613489);
        driver.clickRow(driver.show(SettingsActivity.class, null), R.id.mainSettingsItems, "Местоположение");
        Activity location = driver.follow(LocationSettingsActivity.class);
        // Row 1 is the manual row; its address is looked up for the saved point and arrives later,
        // hence the wait. Meanwhile row 0 says that the location is currently set by hand.
        waitForRow(location, 1, "Россия, Москва, улица Арбат, 10");
        assertEquals("Сейчас местоположение задано вручную", rowText(location, 0));

        // Switching to automatic saves the mode; row 0 then shows the address resolved for the
        // device position instead.
        driver.clickRow(location, android.R.id.list, "Автоматически");

        assertTrue(prefs.isAutoLocation());
        waitForRow(location, 0, "Россия, Москва, Тверская улица, 1");
    }

    @Test
    public void pointTappedOnTheMapBecomesTheManualLocation() {
        // Built through a controller rather than driver.show, so the test can pause and resume
        // this same instance around the map screen.
        ActivityController<LocationSettingsActivity> settings =
                Robolectric.buildActivity(LocationSettingsActivity.class).setup();
        // Choosing the manual row starts the map screen.
        driver.clickRow(settings.get(), android.R.id.list, "Вручную");
        // Pausing puts the settings screen in the background while the map is on top; the resume
        // further down brings it back.
        settings.pause();
        final ManualLocationSettingsMapActivity map = driver.follow(ManualLocationSettingsMapActivity.class);
        View mapView = map.mapHost.getMapView();

        // Taps the middle of the map view, which asks for confirmation before the point is taken.
        driver.tap(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Сделать эту точку текущим местоположением?", shadowOf(confirm).getMessage().toString());
        // Confirming stores the tapped point; idle then runs the queued main-looper work before
        // the preferences are checked.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.idle();

        assertFalse(prefs.isAutoLocation());
        // The tapped centre is saved in manual mode, within 0.001 degrees of these coordinates.
        assertEquals(55.7558, prefs.getManualLocation().getLatitude(), 0.001);
        assertEquals(37.6176, prefs.getManualLocation().getLongitude(), 0.001);
        // The overlay balloon gets its address asynchronously, so the test polls until it shows
        // the resolved address.
        driver.waitFor(() -> "Россия, Москва, Красная площадь, 3".equals(String.valueOf(map.locationOverlay.getBalloonItem().getText())));
        // Finishing the map and resuming the paused settings screen makes its manual row show the
        // same new address.
        map.finish();
        settings.resume();
        waitForRow(settings.get(), 1, "Россия, Москва, Красная площадь, 3");
    }

    @Test
    public void cityPickedFromTheRegionsListIsSaved() {
        driver.clickRow(driver.show(SettingsActivity.class, null), R.id.mainSettingsItems, "Мой город");
        CitySettingsActivity city = driver.follow(CitySettingsActivity.class);
        // The city list loads asynchronously; waitForCities blocks until more than one city is
        // listed.
        waitForCities(city);

        ((EditText) city.findViewById(R.id.searchEditText)).setText("петер");
        // Typing a fragment filters the list down to a single match before that row is clicked.
        assertEquals(1, city.citiesListView.getCount());
        driver.clickRow(city, android.R.id.list, "Санкт-Петербург");

        assertEquals("Санкт-Петербург", prefs.getUserCity());
        // A new instance must show the saved city as checked once its list has loaded; the checked
        // position is mapped back to a name through the adapter.
        CitySettingsActivity again = driver.show(CitySettingsActivity.class, null);
        waitForCities(again);
        assertEquals("Санкт-Петербург", again.cityAdapter.getItemAt(again.citiesListView.getCheckedItemPosition()));
    }

    private void waitForCities(final CitySettingsActivity city) {
        // A count above one is taken as the loaded list; the filtered list has a single row, so
        // this wait is only used before any text is typed.
        driver.waitFor(() -> city.citiesListView.getCount() > 1);
    }

    /** The address line of a location mode row. */
    private static String rowText(Activity activity, int position) {
        // The row view is built from the adapter with no recycled view, so the text reflects the
        // adapter's current data even if the list has not drawn that row.
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.address)).getText().toString();
    }

    private void waitForRow(final Activity activity, final int position, final String text) {
        // Rebuilds the row on every poll, so address updates in the adapter show up as soon as
        // they arrive.
        driver.waitFor(() -> text.equals(rowText(activity, position)));
    }
}
