/*
 * Checks AtmDao's stored ATM list against the app's real SQLite database, with each test starting
 * from an empty database and default preferences. The atm() helper fills Atm fields by reflection,
 * as the wire would, and codes() turns results into code lists for comparison. Preferences are
 * changed between queries, so the DAO reads filters and radius at query time. One test runs an
 * update through AtmRepositoryImpl with a MessageSender that always answers with a fixed response.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.drasanor.mobilebanking.android.AppPreferences;
import ru.drasanor.mobilebanking.protocol.atm.Atm;
import ru.drasanor.mobilebanking.protocol.atm.AtmListResponse;

/**
 * The ATM list's rules, on the app's SQLite table: what an update stores, the preference filters,
 * the search radius and the per-zoom grouping of the map.
 */
@RunWith(RobolectricTestRunner.class)
public class AtmDaoTest {
    /**
     * The search centre for distance ordering and radius checks in every test.
     */
    private static final Location HERE = GeoUtils.newLocation(55.75, 37.60);

    private AppPreferences preferences;
    private AtmDao dao;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        MobileBankingDatabase database = new MobileBankingDatabase(context);
        preferences = new AppPreferences(PreferenceManager.getDefaultSharedPreferences(context));
        dao = new AtmDao(new QueryHelper(database), database.getSchema(), preferences);
    }

    /** An ATM as the wire fills it: fields by reflection; each flag names a boolean set true. */
    private static Atm atm(String code, double latitude, double longitude, String... flags) {
        Atm atm = new Atm();
        // Each name must match a field of Atm exactly. A flag that names no boolean field fails
        // here rather than in the DAO.
        ReflectionUtils2.setFieldByName("code", atm, code);
        ReflectionUtils2.setFieldByName("latitude", atm, latitude);
        ReflectionUtils2.setFieldByName("longitude", atm, longitude);
        for (String flag : flags) {
            ReflectionUtils2.setFieldByName(flag, atm, Boolean.TRUE);
        }
        return atm;
    }

    /**
     * sorted is false where the DAO's order (nearest first) is part of the check, and true where
     * only membership counts.
     */
    private static List<String> codes(List atms, boolean sorted) {
        List<String> codes = new ArrayList<String>();
        for (Object atm : atms) {
            codes.add(((Atm) atm).getCode());
        }
        if (sorted) {
            Collections.sort(codes);
        }
        return codes;
    }

    @Test
    public void updateStoresTheResponseAtmsThenRemovesItsDeletedCodes() {
        // "old" is saved beforehand, so the response's deleted list has a stored row to remove.
        dao.saveAtms(Arrays.asList(atm("old", 55.75, 37.61)));
        final AtmListResponse response = new AtmListResponse();
        ReflectionUtils2.setFieldByName("atms", response,
                new Atm[]{atm("far", 55.80, 37.60), atm("near", 55.751, 37.60), atm("gone", 55.75, 37.60)});
        ReflectionUtils2.setFieldByName("deleted", response, new String[]{"old", "gone"});
        // Only call() answers; both send() overloads do nothing. The test passes only if
        // updateAtms fetches through call().
        MessageSender server = new MessageSender() {
            public Object call(Object request, SendParams params) {
                return response;
            }

            public void send(Object request, ResponseListener listener) {
            }

            public void send(Object request, ResponseListener listener, SendParams params) {
            }
        };

        new AtmRepositoryImpl(server, preferences, dao).updateAtms(HERE);

        // A code both sent and deleted ends up removed; the rest come nearest first.
        assertEquals(Arrays.asList("near", "far"), codes(dao.getAtms(HERE, 0, 15, null, null), false));
        assertTrue(preferences.getAtmsUpdateTime() > 0);
    }

    @Test
    public void preferenceFiltersKeepOnlyMatchingAtmsAndSwitchedOffOnesNeverShow() {
        // "off" also has allDay set, yet it must stay out of every result below.
        dao.saveAtms(Arrays.asList(atm("plain", 55.75, 37.60), atm("off", 55.75, 37.60, "off", "allDay"),
                atm("allDay", 55.75, 37.60, "allDay"), atm("all", 55.75, 37.60, "allDay", "supportsWithdrawRur",
                        "supportsWithdrawUsd", "supportsChargeRur"), atm("usd", 55.75, 37.60, "supportsWithdrawUsd")));
        Location leftTop = GeoUtils.newLocation(55.76, 37.59);
        Location rightBottom = GeoUtils.newLocation(55.74, 37.61);

        // With no filter set, every ATM except "off" lies in the bounds.
        assertEquals(Arrays.asList("all", "allDay", "plain", "usd"), codes(dao.getAtmsInBounds(leftTop, rightBottom), true));
        preferences.setAtmsWithdrawUsd(true);
        // The USD filter keeps only ATMs with supportsWithdrawUsd; adding the full-day filter
        // leaves only "all", and the count obeys the same filters.
        assertEquals(Arrays.asList("all", "usd"), codes(dao.getAtmsInBounds(leftTop, rightBottom), true));
        preferences.setAtmsFullDay(true);
        assertEquals(Arrays.asList("all"), codes(dao.getAtms(HERE, 0, 15, null, null), false));
        assertEquals(1, dao.countAtms(leftTop, rightBottom));
    }

    @Test
    public void searchRadiusBoundsTheListAndTheNearestAtm() {
        // About 1, 11 and 22 km north.
        dao.saveAtms(Arrays.asList(atm("22km", 55.95, 37.60), atm("1km", 55.76, 37.60), atm("11km", 55.85, 37.60)));

        // By default the 22 km ATM is left out, so the default radius lies between about 11 and 22
        // km.
        assertEquals(Arrays.asList("1km", "11km"), codes(dao.getAtms(HERE, 0, 15, null, null), false));
        assertEquals("1km", dao.getNearestAtm(HERE).getCode());
        preferences.setAtmSearchRadius(25);
        assertEquals(Arrays.asList("1km", "11km", "22km"), codes(dao.getAtms(HERE, 0, 15, null, null), false));
        // The second and third arguments act as start and count: (1, 1) skips the nearest and
        // returns the next.
        assertEquals(Arrays.asList("11km"), codes(dao.getAtms(HERE, 1, 1, null, null), false));
    }

    @Test
    public void mapGroupsAtmsPerGridCellBelowZoom14() {
        // a and b share a 0.05 degree cell; c lies 0.1 degree east.
        dao.saveAtms(Arrays.asList(atm("a", 55.750, 37.600), atm("b", 55.751, 37.601), atm("c", 55.750, 37.700)));
        Location leftTop = GeoUtils.newLocation(55.80, 37.50);
        Location rightBottom = GeoUtils.newLocation(55.70, 37.80);
        Location[] centres = {HERE};

        // At zoom 5 all three collapse to one representative, c. At 10, a and b collapse to b
        // while c stays apart. At 14 each ATM is returned.
        assertEquals(Arrays.asList("c"), codes(dao.getAtmsInArea(leftTop, rightBottom, centres, 5), true));
        assertEquals(Arrays.asList("b", "c"), codes(dao.getAtmsInArea(leftTop, rightBottom, centres, 10), true));
        assertEquals(Arrays.asList("a", "b", "c"), codes(dao.getAtmsInArea(leftTop, rightBottom, centres, 14), true));
    }
}
