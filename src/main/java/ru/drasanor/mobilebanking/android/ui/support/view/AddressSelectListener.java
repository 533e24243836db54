package ru.drasanor.mobilebanking.android.ui.support.view;

import android.location.Address;

public interface AddressSelectListener
{
    /**
     * Method is called when user selected address.
     *
     * @param address user selected
     */
    void onAddressSelected(Address address);
}
