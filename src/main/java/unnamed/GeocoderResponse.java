/*
 * Top-level geocoder reply that exposes the collected GeoObject entries.
 */
package unnamed;

public class GeocoderResponse {

    /**
     * The annotation names the element type because an array field's type alone is resolved here
     * as GeoObject[].
     */
    @PropertyPath(path = "response.GeoObjectCollection.featureMember", type = GeoObject.class)
    private GeoObject[] geoObjects;

    public GeocoderResponse() {
    }

    public final GeoObject[] getGeoObjects() {
        return geoObjects;
    }
}
