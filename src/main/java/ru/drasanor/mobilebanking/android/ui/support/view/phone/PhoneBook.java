/*
 * Supplies the device's phone contacts as a List of Contact objects for a given Context.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.phone;

import android.content.Context;

import java.util.List;

public interface PhoneBook {
    List getContacts(Context context);
}
