/*
 * Turns a row of the older Contacts.Phones cursor into a Contact with name, number and type label;
 * LegacyPhoneBook uses it through CompositeResolver.mapCursor.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.phone;

import android.content.Context;
import android.database.Cursor;
import android.provider.Contacts;

import java.util.Map;

import com.welrotec.mobile.core.reflect.support.CompositeResolver;

import unnamed.Converter;

final class LegacyContactRowMapper implements Converter {
    private static final Map typeLabels = new LegacyPhoneTypeMap();

    private Context context;

    @Override
    public Object convert(Object param) {
        Cursor cursor = (Cursor) param;
        String name = CompositeResolver.getString(cursor, Contacts.Phones.NAME);
        String number = CompositeResolver.getString(cursor, Contacts.Phones.NUMBER);
        int typeCode = CompositeResolver.getInt(cursor, Contacts.Phones.TYPE);
        String type;
        // Type code 0 takes its label text from the LABEL column.
        if (typeCode == 0) {
            type = CompositeResolver.getString(cursor, Contacts.Phones.LABEL);
        } else {
            // Any other code is looked up in LegacyPhoneTypeMap, which covers codes 1 to 7, and
            // resolved to a string through the context.
            int labelResource = ((Integer) typeLabels.get(typeCode)).intValue();
            type = context.getString(labelResource);
        }
        return new Contact(name, number, type);
    }

    public LegacyContactRowMapper(Context context) {
        this.context = context;
    }
}
