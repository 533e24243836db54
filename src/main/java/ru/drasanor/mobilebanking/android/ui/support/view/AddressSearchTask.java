/*
 * Runs a geocoder lookup for one query off the UI thread, then hands the results to the search bar
 * on the UI thread. A failed lookup is logged and returns an empty list with searchFailed set, so
 * onPostExecute can tell an error from an empty result. An empty query shows the address history
 * instead of results. A toast about empty results appears only when the task was built with
 * notifyWhenEmpty true.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import unnamed.DataException;
import unnamed.ReflectionUtils;

final class AddressSearchTask extends AsyncTask
{
    private GeoSearchbar searchbar;
    private String query;
    private boolean notifyWhenEmpty;
    private boolean searchFailed;

    AddressSearchTask(GeoSearchbar geosearchbar, String s, boolean flag)
    {
        super();
        searchFailed = false;
        searchbar = geosearchbar;
        query = s;
        notifyWhenEmpty = flag;
    }

    private List searchAddresses()
    {
        List list = new ArrayList();
        try {
            // Asks for at most 10 matches. On DataException the empty ArrayList made above is
            // returned instead.
            list = searchbar.geoCoder.search(query, 10);
        } catch (DataException exception) {
            GeoSearchbar.log.error(String.format("Error searching address '%s'", query), exception);
            searchFailed = true;
        }
        return list;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return searchAddresses();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List list = (List)obj;
        if(ReflectionUtils.isEmpty(query)) {
            searchbar.showAddressHistory();
        } else {
            searchbar.onAddressesFound(query, list);
        }
        // This check runs for an empty query too. For example, a failed search with
        // notifyWhenEmpty true shows search_error, while a successful search with no matches shows
        // search_no_results.
        if (list.isEmpty() && notifyWhenEmpty) {
            int i;
            if (searchFailed) obj = Integer.valueOf(R.string.search_error);
            else obj = Integer.valueOf(R.string.search_no_results);
            i = ((Integer) obj).intValue();
            DialogUtils.showToast(searchbar.getContext(), i);
        }
    }
}
