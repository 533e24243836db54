/*
 * Handles a tap on an address suggestion. It reads the address at the tapped position, puts its
 * formatted text into the field, records it in the address book, hides earlier searches and
 * reports the choice.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.location.Address;
import android.view.View;
import android.widget.AdapterView;

import unnamed.GeoUtils;

final class AddressItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    AddressItemClickListener(GeoSearchbar geosearchbar)
    {
        super();
        searchbar = geosearchbar;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The position indexes searchbar.addresses directly, so that list must still match the
        // rows on screen when the tap arrives.
        Address address = (Address)searchbar.addresses.get(i);
        searchbar.setSearchTextWithoutNotifying(GeoUtils.formatAddress(address));
        searchbar.addressBook.addAddress(address);
        searchbar.setPreviousSearchesVisible(false);
        searchbar.notifyAddressSelected(address);
    }

    private GeoSearchbar searchbar;
}
