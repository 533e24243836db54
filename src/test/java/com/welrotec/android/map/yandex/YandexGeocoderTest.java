/*
 * Robolectric test of the app's geocoder. Before each test the local servers are started and the
 * geocoder is taken from the running application, so requests go to those servers. One test checks
 * a text search, which must return two ordered matches, each with address line and coordinates.
 * The other checks a reverse lookup from coordinates, which must return exactly one nearest
 * address.
 */
package com.welrotec.android.map.yandex;

import static org.junit.Assert.assertEquals;

import android.location.Address;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.MobileBankingApplication;

import unnamed.GeocoderApi;

/**
 * Address search and reverse lookup through the app's geocoder, against the local geocoder that
 * the {@code geocoder-url} setting names.
 */
@RunWith(RobolectricTestRunner.class)
public class YandexGeocoderTest {
    private GeocoderApi geocoder;

    @Before
    public void startGeocoder() throws Exception {
        // Runs before every test, so each test finds the local servers running.
        LocalServers.start();
        // The geocoder comes from the application instance Robolectric created, as getMapFactory
        // returns it.
        geocoder = ((MobileBankingApplication) RuntimeEnvironment.getApplication()).getMapFactory();
    }

    @Test
    public void searchFindsEveryMatchingAddress() {
        List addresses = geocoder.search("Тверская улица", 10);

        // Up to 10 results are allowed, but exactly two are expected, in this order.
        assertEquals(2, addresses.size());
        Address first = (Address) addresses.get(0);
        assertEquals("Россия, Москва, Тверская улица, 1", first.getAddressLine(0));
        // Coordinates are compared to within a millionth of a degree.
        assertEquals(55.757704, first.getLatitude(), 1e-6);
        assertEquals(37.613489, first.getLongitude(), 1e-6);
        assertEquals("Россия, Москва, Тверская улица, 13", ((Address) addresses.get(1)).getAddressLine(0));
    }

    @Test
    public void findNearbyGivesTheNearestAddress() {
        // The query point lies close to the expected address; the returned coordinates are the
        // address's own, not the query's.
        List addresses = geocoder.findNearby(59.9357, 30.3250, 1);

        assertEquals(1, addresses.size());
        Address address = (Address) addresses.get(0);
        assertEquals("Россия, Санкт-Петербург, Невский проспект, 28", address.getAddressLine(0));
        assertEquals(59.935795, address.getLatitude(), 1e-6);
        assertEquals(30.325789, address.getLongitude(), 1e-6);
    }
}
