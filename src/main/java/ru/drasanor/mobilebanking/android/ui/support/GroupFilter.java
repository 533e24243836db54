/*
 * Binds a filter string to a GroupedListAdapter, so the adapter's matchesFilter can serve as a
 * ValueMatcher while its items are filtered.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import unnamed.ValueMatcher;

final class GroupFilter implements ValueMatcher {

	private String filter;
	private GroupedListAdapter adapter;

	GroupFilter(GroupedListAdapter adapter, String filterText) {
		this.adapter = adapter;
		this.filter = filterText;
	}

	@Override
	public final boolean matches(Object item) {
		return adapter.matchesFilter(item, filter);
	}
}
