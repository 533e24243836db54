/*
 * Click handler bound to one row position of a CustomListView. It passes that position and the
 * adapter's item there to the list's callback, and does nothing when no callback is set.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

	private CustomListView listView;
	private int position;

	ItemClickListener(CustomListView listView, int position) {
		this.listView = listView;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (listView.itemClickListener != null) {
			listView.itemClickListener.onItemClick(position,
					listView.adapter.getItem(position));
		}
	}

}
