/*
 * Selects the tapped category group in the list.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.view.View;
import android.widget.ExpandableListView;

final class  OperationGroupClickListener
	implements ExpandableListView.OnGroupClickListener
{

	/**
	 * Реакция на нажатие на группу
	 *
	 */
	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
	{
		boolean consume = false;
		parent.setSelectedGroup(groupPosition);
		// Returning false leaves the list's own expand and collapse handling in place.
		return consume;
	}

	OperationGroupClickListener(OperationsActivity operationsActivity)
	{
	}
}
