/*
 * Shows search results as one text row each, using a TextView inflated from search_result_item in
 * the search bar's context.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import unnamed.ItemListAdapter;

final class SearchResultAdapter extends ItemListAdapter
{
    private Searchbar searchbar;

    public SearchResultAdapter(Searchbar searcbar, Context context)
    {
        super(context);
        this.searchbar = searcbar;
    }

    public final void clear()
    {
        // Replaces the items with the immutable empty list instead of emptying the current one.
        setItems(Collections.emptyList());
    }

    @Override
    public final View getView(int index, View view, ViewGroup viewGroup)
    {
        TextView textView = (TextView)ViewHelper.inflateIfNull(searchbar.getContext(), view, R.layout.search_result_item);
        // Each item must be a CharSequence, or this cast fails.
        textView.setText((CharSequence)getItemAt(index));
        return textView;
    }
}
