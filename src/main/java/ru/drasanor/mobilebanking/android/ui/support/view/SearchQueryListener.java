/*
 * Starts an AddressSearchTask for each search request. It first cancels the previous task if that
 * task is still running, and stores the new task on the search bar so the next request can find
 * it.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.os.AsyncTask;

final class SearchQueryListener implements SearchListener
{
    private GeoSearchbar searchbar;

    SearchQueryListener(GeoSearchbar searchbar)
    {
        super();
        this.searchbar = searchbar;
    }

    @Override
    public final void onSearch(String s, boolean flag)
    {
        if(searchbar.resultsAdapter != null && searchbar.resultsAdapter.getStatus().equals(AsyncTask.Status.RUNNING))
            searchbar.resultsAdapter.cancel(true);
        // The flag is inverted here, so onSearch with true suppresses the toast for empty results.
        AddressSearchTask addresssearchtask = new AddressSearchTask(searchbar, s, !flag);
        searchbar.resultsAdapter = addresssearchtask;
        addresssearchtask.execute(new String[0]);
    }
}
