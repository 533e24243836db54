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
        boolean flag1 = true;
        boolean flag2;
        if(searchbar.resultsAdapter != null && searchbar.resultsAdapter.getStatus().equals(AsyncTask.Status.RUNNING))
            flag2 = flag1;
        else
            flag2 = false;
        // Cancels a still-running search so its results cannot overwrite those of the newer query.
        if(flag2)
            searchbar.resultsAdapter.cancel(flag1);
        // The flag is inverted: true suppresses the toast for empty results.
        AddressSearchTask addresssearchtask = new AddressSearchTask(searchbar, s, flag ^ true);
        searchbar.resultsAdapter = addresssearchtask;
        addresssearchtask.execute(new String[0]);
    }
}
