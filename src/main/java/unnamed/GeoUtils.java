/*
 * Static helpers for building locations, testing them against a rectangle and formatting
 * addresses.
 */
package unnamed;

import android.location.Address;
import android.location.Location;

public class GeoUtils {

    public GeoUtils() {
    }

    public static Location newLocation(double latitude, double longitude) {
        // The empty provider string means the location carries only coordinates.
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * Returns false when location is null. topLeft and bottomRight must not be null.
     */
    public static boolean isWithinBounds(Location location, Location topLeft, Location bottomRight) {
        // The box is inclusive on all four edges: topLeft supplies the north latitude and west
        // longitude, and bottomRight supplies the south and east. With topLeft (10, 20) and
        // bottomRight (0, 30), (5, 25) and (10, 30) are inside, but (11, 25) is not.
        return location != null && topLeft.getLatitude() >= location.getLatitude() && topLeft.getLongitude() <= location.getLongitude() && bottomRight.getLatitude() <= location.getLatitude() && bottomRight.getLongitude() >= location.getLongitude();
    }

    public static String formatAddress(Address address) {
        StringBuilder builder = new StringBuilder();
        // Android returns -1 when there are no address lines, and then the loop returns an empty
        // string at once.
        int addressLineIndex = address.getMaxAddressLineIndex();
        int i = 0;
        do {
            if (i > addressLineIndex || i > 1) {
                return builder.toString();
            }
            builder.append(address.getAddressLine(i));
            if (i != addressLineIndex && i != 1) {
                builder.append(", ");
            }
            i++;
        } while (true);
    }
}
