/*
 * Turns the current row of a ContactsContract phone cursor into a Contact holding name, number and
 * a readable type label. EclairPhoneBook hands it to CompositeResolver.mapCursor, and the stored
 * context resolves the label strings.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.phone;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.Map;

import ru.drasanor.mobilebanking.android.R;

import com.welrotec.mobile.core.reflect.support.CompositeResolver;

import unnamed.Converter;

final class EclairContactRowMapper implements Converter {
    private static final Map typeLabels = new PhoneTypeMap();

    private Context context;

    @Override
    public Object convert(Object param) {
        Cursor cursor = (Cursor) param;
        String name = CompositeResolver.getString(cursor, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        String number = CompositeResolver.getString(cursor, ContactsContract.CommonDataKinds.Phone.NUMBER);
        int typeCode = CompositeResolver.getInt(cursor, ContactsContract.CommonDataKinds.Phone.TYPE);
        String type;
        // A custom type carries its own text in the LABEL column, so that text is used as is.
        if (typeCode == ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM) {
            type = CompositeResolver.getString(cursor, ContactsContract.CommonDataKinds.Phone.LABEL);
        } else {
            // Other codes map through PhoneTypeMap to a string resource, and a code it lacks falls
            // back to the 'other' label; for example TYPE_MOBILE gives the mobile string.
            int labelResource = typeLabels.containsKey(typeCode)
                    ? ((Integer) typeLabels.get(typeCode)).intValue()
                    : R.string.phone_view_phone_type_other;
            type = context.getString(labelResource);
        }
        return new Contact(name, number, type);
    }

    public EclairContactRowMapper(Context context) {
        this.context = context;
    }
}
