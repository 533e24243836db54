/*
 * On each query, filters the activity's items by the typed prefix and hands the matches to the
 * searchbar for display.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import java.util.List;

import ru.drasanor.mobilebanking.android.ui.support.view.SearchListener;

import unnamed.FileUtils;

final class SearchQueryListener implements SearchListener
{
    private TestSearchbarActivity activity;

    SearchQueryListener( TestSearchbarActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onSearch( String text, boolean cancel )
    {
        // The cancel flag is not read, so a cancel is filtered like any other query.
        final List results = FileUtils.filter(activity.items, new PrefixFilter(activity, text));
        activity.searchbar.setSearchResults(results);
    }
}
