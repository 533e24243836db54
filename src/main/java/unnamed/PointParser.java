/*
 * Converter that turns a string of two space-separated numbers into a location.
 */
package unnamed;

public final class PointParser implements Converter {

    @Override
    public Object convert (final Object value) {
    	
    	String values[] = ((String)value).split(" ");
    	
    	double dX = Double.parseDouble(values[0]);
    	double dY = Double.parseDouble(values[1]);
    	
    	// The second number is passed first; for example, "37.6 55.7" becomes newLocation(55.7,
    	// 37.6).
    	return GeoUtils.newLocation(dY, dX);
    }
}
