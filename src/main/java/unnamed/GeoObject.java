/*
 * Result of a geocoder lookup that holds an address text and a point.
 */
package unnamed;

import android.location.Location;

public final class GeoObject {

    /**
     * The fields have no setters, so they stay null unless filled from outside through these
     * annotated paths.
     */
    @PropertyPath(path = "GeoObject.metaDataProperty.GeocoderMetaData.text")
    private String addressText;
    @PropertyPath(path = "GeoObject.Point.pos")
    private Location location;

    public GeoObject() {
    }

    public final String getAddressText() {
        return addressText;
    }

    public final Location getLocation() {
        return location;
    }
}
