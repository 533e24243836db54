package unnamed;

import android.location.Address;
import android.location.Location;

public class GeoUtils {

    public GeoUtils() {
    }

    /**
     * The returned Location has only latitude and longitude set.
     */
    public static Location newLocation(double latitude, double longitude) {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * Returns false when bounds is null. spAddress and neAddress must not be null.
     */
    public static boolean isWithinBounds(Location bounds, Location spAddress, Location neAddress) {
        return bounds != null && spAddress.getLatitude() >= bounds.getLatitude() && spAddress.getLongitude() <= bounds.getLongitude() && neAddress.getLatitude() <= bounds.getLatitude() && neAddress.getLongitude() >= bounds.getLongitude();
    }

    /**
     * Joins at most the first two address lines with ", ". Four lines give "line0, line1". An
     * address with no lines gives an empty string.
     */
    public static String formatAddress(Address address) {
        StringBuilder builder = new StringBuilder();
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
