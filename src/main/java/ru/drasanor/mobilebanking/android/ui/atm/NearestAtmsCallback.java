/*
 * Handles a refresh of the first page by comparing the repository's update time with the one the
 * adapter stored. Only when they differ does it rebuild the adapter from scratch, with the same
 * trimming, grouping and button placement as a reload.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import java.util.LinkedList;
import java.util.List;

/**
 * Update adapter with new data
 */
final class NearestAtmsCallback extends ProgressCallback {

	private AtmListAdapter adapter;

	public NearestAtmsCallback(AtmListAdapter adapter) {
		super(adapter.context);
		this.adapter = adapter;
	}

	@Override
	public final void onSuccess(Object obj) {
		List atms = (List) obj;
		long modificationTime = adapter.timeSource.getLastUpdate();
		// The new stamp is stored in either case, so a refresh with unchanged data discards the
		// fetched list.
		boolean modified = adapter.lastUpdate != modificationTime;
		adapter.lastUpdate = modificationTime;
		if (modified) {
			@SuppressWarnings("unchecked")
			LinkedList newGroup = new LinkedList(atms);
			// 16 matches the request limit; a full page keeps 15 ATMs and shows the load-more row.
			boolean hasMoreAtms = atms.size() == 16;
			if (hasMoreAtms)
				newGroup.removeLast();
			adapter.clearAtms();
			adapter.assignGroups(newGroup);
			adapter.atms.addAll(newGroup);
			adapter.nextButtonIndex = hasMoreAtms ? Integer.valueOf(adapter.groupByPosition.size() + adapter.atms.size()) : null;
			adapter.notifyDataSetInvalidated();
		}
	}
}
