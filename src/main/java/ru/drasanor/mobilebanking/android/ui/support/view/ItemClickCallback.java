package ru.drasanor.mobilebanking.android.ui.support.view;

/**
 * Receives the row position and the adapter item at it.
 */
public interface ItemClickCallback {
	/**
	 * Method processes click on one of list items.
	 */
	void onItemClick(int index, Object item);
}
