/*
 * Maps ContactsContract phone type codes to string resources for EclairContactRowMapper. Keys are
 * autoboxed Integers, so the mapper's containsKey and get with an int code find them. TYPE_CUSTOM
 * is absent because the mapper reads the label column for it, and any other missing code falls
 * back to the 'other' label.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.phone;

import android.provider.ContactsContract;

import java.util.HashMap;

import ru.drasanor.mobilebanking.android.R;

final class PhoneTypeMap extends HashMap {
    PhoneTypeMap() {
        put(ContactsContract.CommonDataKinds.Phone.TYPE_HOME, R.string.phone_view_phone_type_home);
        put(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, R.string.phone_view_phone_type_mobile);
        put(ContactsContract.CommonDataKinds.Phone.TYPE_WORK, R.string.phone_view_phone_type_work);
        put(ContactsContract.CommonDataKinds.Phone.TYPE_PAGER, R.string.phone_view_phone_type_pager);
        put(ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME, R.string.phone_view_phone_type_fax_home);
        put(ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK, R.string.phone_view_phone_type_fax_work);
        // This is the same resource the mapper uses as its fallback, so unknown codes and
        // TYPE_OTHER look alike.
        put(ContactsContract.CommonDataKinds.Phone.TYPE_OTHER, R.string.phone_view_phone_type_other);
        put(ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK, R.string.phone_view_phone_type_callback);
        put(ContactsContract.CommonDataKinds.Phone.TYPE_CAR, R.string.phone_view_phone_type_car);
        put(ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN, R.string.phone_view_phone_type_company_main);
        put(ContactsContract.CommonDataKinds.Phone.TYPE_ISDN, R.string.phone_view_phone_type_isdn);
        put(ContactsContract.CommonDataKinds.Phone.TYPE_MAIN, R.string.phone_view_phone_type_main);
        put(ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX, R.string.phone_view_phone_type_other_fax);
        put(ContactsContract.CommonDataKinds.Phone.TYPE_RADIO, R.string.phone_view_phone_type_radio);
        put(ContactsContract.CommonDataKinds.Phone.TYPE_TELEX, R.string.phone_view_phone_type_telex);
        // TTY/TDD is shown with the shorter 'tty' resource.
        put(ContactsContract.CommonDataKinds.Phone.TYPE_TTY_TDD, R.string.phone_view_phone_type_tty);
        put(ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE, R.string.phone_view_phone_type_work_mobile);
        put(ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER, R.string.phone_view_phone_type_work_pager);
        put(ContactsContract.CommonDataKinds.Phone.TYPE_ASSISTANT, R.string.phone_view_phone_type_assistant);
        // There are twenty entries in all; a new type needs a string resource and a line here, or
        // it shows as 'other'.
        put(ContactsContract.CommonDataKinds.Phone.TYPE_MMS, R.string.phone_view_phone_type_mms);
    }
}
