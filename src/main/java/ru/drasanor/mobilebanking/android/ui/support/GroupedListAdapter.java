/*
 * Base expandable-list adapter that splits a flat item list into groups through the subclass's
 * groupItems. setItems stores the full list and rebuilds groups and groupKeys; filter rebuilds
 * them from the matching subset and leaves the stored list alone. Group positions index groupKeys,
 * which is copied from the group map's key order, and each group value must be a List that child
 * positions index. Both setItems and filter end with notifyDataSetChanged, so the list view
 * re-reads these structures.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.QueryHelper;
import unnamed.FileUtils;

public abstract class GroupedListAdapter extends BaseExpandableListAdapter {

	/**
	 * Group key to List of items, as returned by groupItems.
	 */
	private Map groups;
	/**
	 * Fixes group positions; rebuilt every time groups is replaced so the two stay in step.
	 */
	private List groupKeys;
	/**
	 * The full, unfiltered list; filter always starts from it, so filters do not stack.
	 */
	private List items;

	public GroupedListAdapter() {
		groups = new HashMap();
		groupKeys = new ArrayList();
		items = new ArrayList();
	}

	protected final Object getGroupKey(int groupPosition) {
		return groupKeys.get(groupPosition);
	}

	/**
	 * Hook called with the new list before it is stored, so getItems still returns the previous
	 * list inside it.
	 */
	protected void onItemsChanged(List items) {
	}

	protected List getItems() {
		return items;
	}

	/**
	 * A null list fails the check before any state changes.
	 */
	public final void setItems(List items) {
		QueryHelper.checkNotNull(items, "List of objects must not be null!", new Object[0]);
		onItemsChanged(items);
		this.items = items;
		groups = groupItems(items);
		// Positions follow the key order of the map groupItems returns, so a LinkedHashMap gives a
		// stable order.
		groupKeys = new ArrayList(groups.keySet());
		notifyDataSetChanged();
	}

	public final void filter(String filter) {
		// Groups only the items whose matchesFilter returns true for this text.
		groups = groupItems(FileUtils.filter(items, new GroupFilter(this, filter)));
		groupKeys = new ArrayList(groups.keySet());
		notifyDataSetChanged();
	}

	public final Object getChildItem(int groupPosition, int childPosition) {
		return getChild(groupPosition, childPosition);
	}

	/**
	 * Default matches everything, so filter shows all items unless a subclass overrides this.
	 */
	protected boolean matchesFilter(Object item, String filter) {
		return true;
	}

	/**
	 * Must return a map whose values are Lists; getGroup results are cast to List.
	 */
	protected abstract Map groupItems(List items);

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Child positions index the List stored for that group.
		return ((List)getGroup(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return (long)childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns 0 when there are no groups instead of looking up a missing key.
		return getGroupCount() == 0 ? 0 : ((List)getGroup(groupPosition)).size();
	}

	/**
	 * Counts children across all groups, so groups whose lists are empty still leave the adapter
	 * empty.
	 */
	@Override
	public boolean isEmpty() {
		int count = 0;
		for (int i = 0; i < getGroupCount(); i++) {
			count += getChildrenCount(i);
		}

		return count == 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(getGroupKey(groupPosition));
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are only positions, which is why hasStableIds returns false.
		return (long)groupPosition;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}
}
