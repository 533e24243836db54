/*
 * Shows the search bar's address history when the field gains focus. Losing focus does nothing
 * here.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.view.View;

final class SearchbarFocusListener implements android.view.View.OnFocusChangeListener
{
    SearchbarFocusListener(GeoSearchbar geosearchbar)
    {
        super();
        searchbar = geosearchbar;
    }

    @Override
    public final void onFocusChange(View view, boolean flag)
    {
        if(flag)
            searchbar.showAddressHistory();
    }

    private GeoSearchbar searchbar;
}
