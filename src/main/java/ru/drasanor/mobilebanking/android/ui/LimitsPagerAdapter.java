/*
 * Pager adapter whose items are map entries, each pairing a page title with a list of operation
 * limits. createView gives every page its own expandable list, LimitsListAdapter, search listener
 * and group-expand listener, all wired together there. Searching on a page filters only that
 * page's adapter.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;
import java.util.Map;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.PagedItemAdapter;
import ru.drasanor.mobilebanking.android.ui.support.view.Searchbar;
import ru.drasanor.mobilebanking.protocol.OperationLimit;

/**
 * Pager adapter for {@link LimitsActivity}, contains list of operation limits 
 */
final class LimitsPagerAdapter extends PagedItemAdapter {
    private LimitsActivity activity;
    
    
    LimitsPagerAdapter(LimitsActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public CharSequence getPageTitle(int position) {
        Map.Entry<CharSequence, List<OperationLimit>> item = (Map.Entry<CharSequence, List<OperationLimit>>)getItem(position);
        // The entry key is used as the page title.
        return item.getKey();
    }

    
    @Override
    public View createView(Context context, Object item) {
        Map.Entry<String, List<OperationLimit>> entry = (Map.Entry<String, List<OperationLimit>>)item;
        
        View view = ViewHelper.inflate(context, R.layout.limit_operations_layout);
        ExpandableListView listView = (ExpandableListView) view.findViewById(R.id.expandableListView);
        ViewHelper.adjustIndicatorBounds(activity, listView);
        
        LimitsListAdapter adapter = new LimitsListAdapter(activity);
        Searchbar searchbar = (Searchbar)view.findViewById(R.id.searchbar);
        
        searchbar.addSearchListener(new LimitsSearchListener(this, listView, adapter));
        
        listView.setAdapter(adapter);
        // The groups are built here, so the group count checked below reflects this page's limits.
        adapter.setLimits(entry.getValue());
        // Registered before expandGroup(0) below, so the first expansion also goes through the
        // one-open-group logic and the delayed selection.
        listView.setOnGroupExpandListener(new GroupExpandListener(this, listView, adapter)); 
        listView.setEmptyView(view.findViewById(R.id.emptyView));
        
        // Guards a page with no limits: the empty view shows instead, and expandGroup is never
        // called with a missing index.
        if (adapter.getGroupCount() > 0) {
            listView.expandGroup(0);    
        }
        
        return view;
    }
}
