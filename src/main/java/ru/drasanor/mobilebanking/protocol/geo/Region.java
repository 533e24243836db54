/*
 * Holds a region's name and its array of city names, both returned as stored without copying.
 */
package ru.drasanor.mobilebanking.protocol.geo;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class Region implements ReflectMe {

    private String[] cities;

    private String name;

    public final String getName() {
        return name;
    }

    public final String[] getCities() {
        return cities;
    }
}
