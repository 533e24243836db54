/*
 * Applies one page from AtmListAdapter.loadAtms: for a reload it clears the adapter first, then
 * adds headers and ATMs, places the load-more row, notifies the list and stamps the update time.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import java.util.LinkedList;
import java.util.List;

final class AtmListLoadCallback extends ProgressCallback {

	private AtmListAdapter adapter;
	private boolean invalidate;

	public AtmListLoadCallback(AtmListAdapter adapter, boolean invalidate) {
		super(adapter.context);
		this.adapter = adapter;
		this.invalidate = invalidate;
	}

	@Override
	public final void onSuccess(Object obj) {
		List atms = (List) obj;
		@SuppressWarnings("unchecked")
		LinkedList newGroup = new LinkedList(atms);
		// A full page of 16 means more remain; the 16th is dropped here and fetched again with the
		// next page.
		boolean hasMoreAtms = atms.size() == 16;
		if (hasMoreAtms)
			newGroup.removeLast();
		if (invalidate)
			adapter.clearAtms();
		adapter.assignGroups(newGroup);
		adapter.atms.addAll(newGroup);
		adapter.nextButtonIndex = hasMoreAtms ? Integer.valueOf(adapter.groupByPosition.size() + adapter.atms.size()) : null;
		if (invalidate)
			adapter.notifyDataSetInvalidated();
		else
			adapter.notifyDataSetChanged();
		adapter.lastUpdate = adapter.timeSource.getLastUpdate();
	}
}
