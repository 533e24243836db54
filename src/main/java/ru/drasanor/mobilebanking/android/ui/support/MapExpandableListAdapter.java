/*
 * Serves an expandable list from a map whose keys are the groups and whose values are lists of
 * children. Group positions index the map's key set in its iteration order, so getChildren,
 * getChild and getChildrenCount all find a group's list through its key. setGroups swaps the map
 * and tells the list to redraw.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class MapExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Starts empty, so counts read zero until setGroups is called.
     */
    private Map groups = Collections.emptyMap();

    @Override
    public Object getGroup(int i) {
        return getChildren(i);
    }

    public final void setGroups(Map groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    public final Object getGroupKey(int i) {
        // Copies the keys on each call, and position 0 is the first key the map iterates, so a map
        // with no fixed order gives no fixed group order.
        return new ArrayList(groups.keySet()).get(i);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public boolean isEmpty() {
        // Empty means no children at all, so groups whose lists are all empty still count as
        // empty.
        int amount = 0;

        for (int i = 0; i < getGroupCount(); i++) {
            amount += getChildrenCount(i);
        }

        return amount == 0;
    }

    @Override
    public int getChildrenCount(int i) {
        return getGroupCount() == 0 ? 0 : getChildren(i).size();
    }

    public final List getChildren(int group) {
        return (List) groups.get(getGroupKey(group));
    }

    @Override
    public Object getChild(int i, int i1) {
        return getChildren(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
}
