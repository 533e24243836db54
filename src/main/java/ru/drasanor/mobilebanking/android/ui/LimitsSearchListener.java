/*
 * Search listener for a limits page. Each query collapses that page's groups, then rebuilds them
 * from the full limits list filtered by the query.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.widget.ExpandableListView;

final class LimitsSearchListener implements ru.drasanor.mobilebanking.android.ui.support.view.SearchListener {
    private LimitsPagerAdapter pagerAdapter;
    private ExpandableListView listView;
    private LimitsListAdapter adapter;
    
    
    
    /**
     * Конструктор.
     */
    public LimitsSearchListener(LimitsPagerAdapter adapter, ExpandableListView listView, LimitsListAdapter adapter2) {
        this.pagerAdapter = adapter;
        this.listView = listView;
        this.adapter = adapter2;
    }

    @Override
    public void onSearch(String query, boolean submitted) {
        
        // Every current group is collapsed before filtering, while the group count still matches
        // the positions of the existing groups.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (i != Integer.MAX_VALUE) {
                listView.collapseGroup(i);
            }
        }
        adapter.filter(query);
    }
}
