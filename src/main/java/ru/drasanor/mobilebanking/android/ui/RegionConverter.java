/*
 * Presents a Region by its name: format and extract both return the name, and describe returns
 * null, so there is no secondary description.
 */
package ru.drasanor.mobilebanking.android.ui;

import ru.drasanor.mobilebanking.protocol.geo.Region;

import unnamed.PropertyAccessor;

final class RegionConverter implements PropertyAccessor {
    @Override
    public String format(Object region) {
        return ((Region)region).getName();
    }
    
    
    @Override
    public String describe(Object region) {
        return null;
    }


    @Override
    public Object extract(Object value) {
        return ((Region)value).getName();
    }
}
