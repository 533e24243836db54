/*
 * Keeps at most one group of a limits list open. Expanding a group collapses all the others, then
 * selects the expanded group after a short delay.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.widget.ExpandableListView;

final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    private LimitsPagerAdapter pagerAdapter;
    private LimitsListAdapter adapter;
    /**
     * Package-private because ExpandGroupRunnable reads it to select the group.
     */
    ExpandableListView listView;
    
    
    
    /**
     * Конструктор.
     */
    public GroupExpandListener(LimitsPagerAdapter adapter, ExpandableListView listView, LimitsListAdapter adapter2) {
        this.pagerAdapter = adapter;
        this.listView = listView;
        this.adapter = adapter2;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            
            if (i != groupPosition) {
                listView.collapseGroup(i);
            }
        }
        
        // The selection runs 200 ms later, after the collapses above have been made, through
        // ExpandGroupRunnable on the list's message queue.
        listView.postDelayed(new ExpandGroupRunnable(this, groupPosition), 200);
    }
}
