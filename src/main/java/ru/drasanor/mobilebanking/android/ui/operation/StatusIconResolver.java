/*
 * Turns an order status string into a drawable id through a shared StatusIconMap, giving the empty
 * drawable for any status not in the table.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import java.util.Map;

import ru.drasanor.mobilebanking.android.R;

import unnamed.Converter;

final class StatusIconResolver implements Converter {
    private static final Map statusIcons;

    static {
        // One table is built when the class loads and is shared by all instances.
        statusIcons = new StatusIconMap();
    }

    StatusIconResolver() {
        super();
    }

    @Override
    public final Object convert(Object status) {
        // A null status finds no entry and gets the empty icon.
        return this.iconFor(((String) status));
    }

    public static Integer iconFor(String status) {
        int iconId;
        Integer icon = (Integer) StatusIconResolver.statusIcons.get(status);
        if(icon != null) {
            iconId = icon.intValue();
        }
        else {
            iconId = R.drawable.empty;
        }
        return Integer.valueOf(iconId);
    }
}
