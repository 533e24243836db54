/*
 * Used on API levels below 5: queries all Contacts.Phones rows sorted by name and maps each one to
 * a Contact with LegacyContactRowMapper.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.phone;

import android.content.Context;
import android.database.Cursor;
import android.provider.Contacts;

import java.util.List;

import com.welrotec.mobile.core.reflect.support.CompositeResolver;

public class LegacyPhoneBook implements PhoneBook {
    private static final String[] projection = {
            Contacts.Phones._ID,
            Contacts.Phones.NAME,
            Contacts.Phones.NUMBER,
            Contacts.Phones.TYPE,
            Contacts.Phones.LABEL
    };

    @Override
    public final List getContacts(Context context) {
        // No selection is given, so every phone row is returned; the projection lists the columns
        // the row mapper reads.
        Cursor cursor = context.getContentResolver().query(
                Contacts.Phones.CONTENT_URI, projection, null, null,
                Contacts.Phones.NAME);
        return CompositeResolver.mapCursor(cursor, new LegacyContactRowMapper(context));
    }
}
