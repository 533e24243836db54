/*
 * Reloads only the order history for the operations screen. runOperation sends a single history
 * request whose response lands in the orderHistoryResponse field, and onResult passes it as a
 * model list to updateUserOrderHistory.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.Context;

import java.util.List;

import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.android.ui.support.ProgressTask;
import ru.drasanor.mobilebanking.protocol.operation.UserOrderHistoryResponse;

import unnamed.RequestBatch;

final class OrderHistoryLoader extends ProgressTask
{
	private RequestBatch groupMessenger;
	private UserOrderHistoryResponse orderHistoryResponse;

	final OperationsActivity operationsActivity;

	@Override
	protected final Object runOperation(Object p[])
	{
		// The cache name must match the orderHistoryResponse field, because the batch stores the
		// response there.
		groupMessenger = operationsActivity.application.getRequestBuilder().body(this)
		.request(OperationsActivity.createUserOrderHistoryRequest(operationsActivity)).cache("orderHistoryResponse").build();
		groupMessenger.execute();
		return null;
	}

	/**
	 * Реакция на загрузку данных.
	 *
	 */
	@Override
	protected final void onResult(Object p)
	{
		// Nothing is updated unless the batch reports that every request has finished.
		if (groupMessenger.isAllFinished())
		{
			List list = ModelUtils.toModelList(orderHistoryResponse.getOrderCollection());
			OperationsActivity.updateUserOrderHistory(operationsActivity, list);
		}
	}

	public OrderHistoryLoader(OperationsActivity orderHistoryActivity, Context context)
	{
		super(context);
		operationsActivity = orderHistoryActivity;
	}
}
