/*
 * Geocoding contract offering a nearby lookup and a text search.
 */
package unnamed;

import java.util.List;

public interface GeocoderApi {

    List findNearby(double lat, double lon, int range);

    List search(String query, int limit);
}
