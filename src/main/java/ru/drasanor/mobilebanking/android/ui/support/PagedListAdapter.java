/*
 * Shows a list fifteen items at a time, with one extra row holding a next button while items
 * remain unshown. setItems keeps a copy of the full list, and loadPage passes a longer prefix of
 * it to the parent adapter on each call.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.drasanor.mobilebanking.android.R;

import unnamed.ItemListAdapter;

public abstract class PagedListAdapter extends ItemListAdapter {

    private int page = 0;

    private List items = Collections.emptyList();

    public PagedListAdapter(Context context) {
        super(context);
    }

    @Override
    public final void setItems(List list) {
        items = new ArrayList(list);
        page = 0;
        loadPage();
    }

    final void loadPage() {
        // The prefix grows by one page and is capped at the list size: with 40 items and page 1,
        // amount is min(40, 30) = 30.
        int amount = Math.min(items.size(), (page + 1) * 15);
        super.setItems(items.subList(0, amount));
        page++;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (getItemViewType(i) == 1) {
            Button button = (Button) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.next_list_button, null);
            button.setOnClickListener(new ClickForwarder(this));
            return button;
        } else {
            return bindView(i, view);
        }
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        // The extra position is the button row, present only while the shown prefix is shorter
        // than the full list.
        return count < items.size() ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int i) {
        // page has already been incremented by loadPage, so page * 15 is the first position past
        // the shown items, where the button sits.
        return i == (page * 15) ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    protected abstract View bindView(int position, View view);
}
