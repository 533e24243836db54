/*
 * Loads every phone entry from ContactsContract, ordered by display name, and converts each row
 * into a Contact with EclairContactRowMapper.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.phone;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.List;

import com.welrotec.mobile.core.reflect.support.CompositeResolver;

public class EclairPhoneBook implements PhoneBook {
    /**
     * The columns requested are the row id plus the four columns the row mapper reads.
     */
    private static final String[] projection = {
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.LABEL
    };

    @Override
    public final List getContacts(Context context) {
        // Null selection and arguments select all phone rows, and sorting on DISPLAY_NAME orders
        // the chooser list by name.
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        return CompositeResolver.mapCursor(cursor, new EclairContactRowMapper(context));
    }
}
