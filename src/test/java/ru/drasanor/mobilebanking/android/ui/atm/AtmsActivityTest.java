/*
 * Runs the ATM screen against the local servers, with the device placed by AtmSteps.deviceAt, and
 * checks what the screen downloads: the distance list with its group headers and paging, the map's
 * markers and balloons, and the address search with its history. Each list row is flattened into a
 * string of its texts joined by "|", so a row without "|" counts as a header. Markers are found by
 * address in the ATM overlay and tapped at points derived from their drawn bounds.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ru.drasanor.mobilebanking.android.ui.atm.AtmSteps.deviceAt;
import static ru.drasanor.mobilebanking.android.AppDriver.find;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.R;
import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

/**
 * The ATM map and distance list, with the bank's ATMs around the device.
 */
@RunWith(RobolectricTestRunner.class)
public class AtmsActivityTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        LocalServers.start();
    }

    @Test
    public void refreshDownloadsTheAtmsNearTheDeviceForTheMapAndTheList() {
        deviceAt(59.936623, 30.313997);
        final AtmsActivity atms = driver.show(AtmsActivity.class, null);
        atms.tabLayout.getTabWidget().getChildTabViewAt(1).performClick();
        // Near the first position the list holds one header and one ATM, each row given as its
        // texts joined by "|".
        assertEquals(Arrays.asList("До 1 км", "Отделение «Невское»|Санкт-Петербург, Невский проспект, 28|673 м"),
                waitForRows(atms, 2));

        deviceAt(55.757704, 37.613489);
        // Moving the device and pressing refresh reloads the list around the new position.
        atms.findViewById(R.id.rightButton).performClick();

        // 15 + 5: fifteen ATM rows plus four distance headers and the show-more row, which has no
        // "|".
        List<String> firstPage = waitForRows(atms, 15 + 5);
        assertEquals("Отделение «Тверское»|Москва, Тверская улица, 1|0 м", firstPage.get(1));
        assertEquals(Arrays.asList("До 1 км", "До 3 км", "До 5 км", "Более 5 км", "Показать ещё"), headers(firstPage));
        ListView list = atms.atmsDistanceList;
        // The last row is the show-more row; clicking its view loads the next page.
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
        // 17 + 4: the second page brings the total to seventeen ATMs, and the show-more row is
        // gone, leaving four headers.
        List<String> bothPages = waitForRows(atms, 17 + 4);
        assertEquals(Arrays.asList("До 1 км", "До 3 км", "До 5 км", "Более 5 км"), headers(bothPages));
        // The map asks for the ATMs in its area 1.5 s after it moved.
        driver.waitWhileTimePasses(() -> markerCities(atms).equals(Collections.singleton("Москва")));
    }

    @Test
    public void markerBalloonOpensTheAtmOrTheAtmsAroundIt() {
        deviceAt(55.757704, 37.613489);
        final AtmsActivity atms = driver.show(AtmsActivity.class, null);
        // Zooming in once must reach zoom 13; the wait also needs the Arbat marker to have
        // arrived.
        atms.findViewById(R.id.ymk_zoom_in).performClick();
        driver.waitFor(() -> atms.mapHost.getMapController().getZoomCurrent() == 13 && marker(atms, "улица Арбат, 10") != null);

        // This marker's balloon reports two ATMs and opens the list of ATMs in that area, while
        // the Arbat marker stands for one ATM and opens its details.
        assertEquals("Найдено банкоматов: 2", tapMarker(atms, "Тверская улица, 1"));
        tapBalloon(atms, "Тверская улица, 1");
        final AtmsListActivity area = driver.follow(AtmsListActivity.class);
        driver.waitFor(() -> ((ListView) area.findViewById(R.id.atmsList)).getCount() == 3);
        // The area list has one header and the two ATMs, nearest first: 0 m, then 134 m.
        assertEquals(Arrays.asList("До 1 км", "Отделение «Тверское»|Москва, Тверская улица, 1|0 м",
                "Торговый центр|Москва, Охотный ряд, 2|134 м"), rows((ListView) area.findViewById(R.id.atmsList)));

        assertEquals("улица Арбат, 10, Отделение «Арбатское»", tapMarker(atms, "улица Арбат, 10"));
        tapBalloon(atms, "улица Арбат, 10");
        AtmDetailsActivity details = driver.follow(AtmDetailsActivity.class);
        assertEquals("Москва, улица Арбат, 10", ((TextView) details.findViewById(R.id.atmAddress)).getText().toString());
    }

    @Test
    public void addressFoundOnTheMapIsMarkedAndKeptInTheHistory() {
        deviceAt(55.757704, 37.613489);
        final AtmsActivity atms = driver.show(AtmsActivity.class, null);
        View searchButton = atms.findViewById(R.id.addressSearchButton);
        searchButton.performClick();
        View bar = atms.findViewById(R.id.geoSearchbar);
        final ListView results = (ListView) bar.findViewById(R.id.searchResultListView);
        assertTrue(bar.isShown());

        ((EditText) bar.findViewById(R.id.searchEditText)).setText("Невский 28");
        // Typing the query must bring exactly one result, which is then tapped.
        driver.waitFor(() -> results.getCount() == 1);
        driver.clickRow(results, "Россия, Санкт-Петербург, Невский проспект, 28");

        assertTrue(atms.searchResultMarker.isVisible());
        assertEquals("Россия, Санкт-Петербург, Невский проспект, 28", atms.searchResultMarker.getBalloonItem().getText());
        // Waits, with time passing, until the map is centred on the found address and that
        // address's ATM marker has loaded.
        driver.waitWhileTimePasses(() -> Math.abs(center(atms).getLat() - 59.935795) < 0.0001 && marker(atms, "Невский проспект, 28") != null);
        assertEquals(Collections.singleton("Санкт-Петербург"), markerCities(atms));
        // Pressing the search button again closes the search and hides the result marker.
        searchButton.performClick();
        assertFalse(atms.searchResultMarker.isVisible());
        searchButton.performClick();
        // Reopening the search and clearing the query shows the history: the earlier result
        // appears under the previous searches label, and tapping it marks it on the map again.
        bar.findViewById(R.id.clearImageButton).performClick();
        driver.waitFor(() -> results.getCount() == 1);
        assertTrue(find(bar, TextView.class, "Предыдущие поиски").isShown());
        driver.clickRow(results, "Россия, Санкт-Петербург, Невский проспект, 28");
        assertTrue(atms.searchResultMarker.isVisible());
    }

    /** Waits for the distance list to hold that many rows; returns them, each as its texts joined by "|". */
    private List<String> waitForRows(final AtmsActivity atms, final int count) {
        driver.waitFor(() -> atms.atmsDistanceList.getCount() == count);
        return rows(atms.atmsDistanceList);
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /**
     * A TextView gives its own text, even when empty; any other view gives the non-empty texts of
     * its children, depth-first and joined by "|", and a view with no children gives no text.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            String text = texts(((android.view.ViewGroup) view).getChildAt(i));
            if (text.length() > 0) {
                texts.append(texts.length() > 0 ? "|" : "").append(text);
            }
        }
        return texts.toString();
    }

    /**
     * Keeps the rows without "|", which are the single-text rows such as distance headers and the
     * show-more row.
     */
    private static List<String> headers(List<String> rows) {
        List<String> headers = new ArrayList<String>();
        for (String row : rows) {
            if (!row.contains("|")) {
                headers.add(row);
            }
        }
        return headers;
    }

    /**
     * Collects the cities of all ATMs in the overlay; the set holds a single city once the map has
     * loaded only that area.
     */
    private static Set<String> markerCities(AtmsActivity atms) {
        Set<String> cities = new HashSet<String>();
        for (Object item : atms.atmsOverlay.getOverlayItems()) {
            cities.add(((AtmOverlayItem) item).atm.getCity());
        }
        return cities;
    }

    /**
     * Returns the first marker whose ATM address matches exactly, or null if none has loaded yet;
     * the waits rely on that null.
     */
    private static AtmOverlayItem marker(AtmsActivity atms, String address) {
        for (Object item : atms.atmsOverlay.getOverlayItems()) {
            if (((AtmOverlayItem) item).atm.getAddress().equals(address)) {
                return (AtmOverlayItem) item;
            }
        }
        return null;
    }

    /**
     * Taps the left edge of the ATM's marker as drawn on the map (a neighbour may cover its right
     * part); returns the text of the balloon it opened.
     */
    private String tapMarker(AtmsActivity atms, String address) {
        View map = draw(atms);
        Rect bounds = marker(atms, address).getRectBounds();
        // Taps 3 px in from the left edge, at the vertical centre of the bounds.
        driver.tap(map, bounds.left + 3, bounds.centerY());
        return String.valueOf(marker(atms, address).getBalloonItem().getText());
    }

    /** Taps the balloon, drawn over the ATM's marker. */
    private void tapBalloon(AtmsActivity atms, String address) {
        View map = draw(atms);
        Rect bounds = marker(atms, address).getRectBounds();
        // Taps 5 px above the marker's top edge, where the balloon is drawn.
        driver.tap(map, bounds.left + 3, bounds.top - 5);
    }

    /** Draws the map as the screen shows it (which places its markers and balloon). */
    private static View draw(AtmsActivity atms) {
        View map = atms.mapHost.getMapView();
        // Drawing into an off-screen bitmap of the map's size lets the markers compute the bounds
        // that the taps use.
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
        return map;
    }

    private static GeoPoint center(AtmsActivity atms) {
        MapController map = atms.mapHost.getMapController();
        // Returns the geo point under the middle of the map view.
        return map.getGeoPoint(new ScreenPoint(map.getWidth() / 2f, map.getHeight() / 2f));
    }
}
