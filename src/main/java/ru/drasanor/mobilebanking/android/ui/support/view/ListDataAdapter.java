/*
 * Backs a CustomListView adapter with a List and treats a null list as empty.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import java.util.List;

public abstract class ListDataAdapter extends ListAdapterBase {

	private List items;

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	public final void setItems(List items) {
		this.items = items;
		// Every new list makes the owning list view rebuild its rows, so listView must be set
		// before this is called.
		getListView().rebuildItems();
	}

	@Override
	public final int getCount() {
		return items != null ? items.size() : 0;
	}

}
