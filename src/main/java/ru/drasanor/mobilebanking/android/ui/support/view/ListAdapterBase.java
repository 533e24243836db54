/*
 * Base for CustomListView adapters, supplying a row count, a view for each position and the item
 * at each position to the owning list view.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.view.View;

public abstract class ListAdapterBase {

	CustomListView listView;

	protected final CustomListView getListView() {
		return listView;
	}

	public abstract int getCount();

	public abstract View getView(int position);

	public abstract Object getItem(int position);
}
