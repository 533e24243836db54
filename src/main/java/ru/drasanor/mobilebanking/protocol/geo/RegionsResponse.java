package ru.drasanor.mobilebanking.protocol.geo;

import com.welrotec.mobile.core.reflect.ReflectMe;

/**
 * Ответ со списком регионов
 */
public class RegionsResponse implements ReflectMe {

    private Region[] regions;

    /**
     * Полчение списка регионов
     *
     * @return список регионов.
     */
    public final Region[] getRegions() {
        // No initializer here, so this is null until the field is set; the array is returned
        // without copying.
        return this.regions;
    }

}
