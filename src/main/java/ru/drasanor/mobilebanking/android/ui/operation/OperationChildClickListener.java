/*
 * Opens the operation tapped in the operations list: it hides the search bar keyboard, takes the
 * child model from the activity's adapter and starts ExecuteOperationActivity with it.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.view.View;
import android.widget.ExpandableListView;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

final class OperationChildClickListener
	implements android.widget.ExpandableListView.OnChildClickListener
{
	private OperationsActivity activity;
	
	/**
	 * Конструктор
	 *
	 * @param activity экран операций
	 */
	OperationChildClickListener(OperationsActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Реакция на выбор операции
	 *
	 */
	@Override
	public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
	{
		activity.searchbar.hideKeyboard();
		DynamicModel operation = (DynamicModel)activity.allOperationsAdapter.getChildItem(groupPosition, childPosition);
		// startWithModel rejects models whose type is neither OperationInfo nor Order.
		ExecuteOperationActivity.startWithModel(activity, operation);
		// Returning true marks the click as handled.
		return true;
	}
}
