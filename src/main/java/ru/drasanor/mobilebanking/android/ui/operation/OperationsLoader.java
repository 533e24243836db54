/*
 * Loads the operations screen data in one batch and hands it to the activity. runOperation queues
 * four requests: templates, operations by categories with flag true, operations by categories with
 * flag false, and order history. Each response lands in the field named by its cache call.
 * onResult builds the list of templates and user operations and applies the session rules. It then
 * shows everything through showLoadedData and, when a template id was given, scrolls the templates
 * list to it.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.android.ui.support.ProgressTask;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.DataListRequest;
import ru.drasanor.mobilebanking.protocol.DataListResponse;
import ru.drasanor.mobilebanking.protocol.operation.OperationsByCategoriesRequest;
import ru.drasanor.mobilebanking.protocol.operation.UserOrderHistoryResponse;

import unnamed.RequestBatch;

final class OperationsLoader extends ProgressTask
{
	private static final String CLOSE_DEPOSIT_OPERATION_ID = "2101";
	private static final String USER_CHARGE_OPERATION_ID = "7777";
	private static final String USER_CHARGE_PC_OPERATION_ID = "7778";
	private static final String OTHER_OPERATIONS_CATEGORY_ID = "9";
	private static final String DEPOSIT_CATEGORY_ID = "23";
	private RequestBatch groupMessenger;
	final OperationsActivity operationsActivity;
	private DataListResponse operationUserTemplates;
	private UserOrderHistoryResponse orderHistoryResponse;
	private DataListResponse operationsByCategoriesFalse;
	private DataListResponse operationsByCategoriesTrue;
	/**
	 * Id of a template to select after loading; null means no selection.
	 */
	private String templateId;

	@Override
	protected final Object runOperation(Object p[])
	{
		// Each cache name must equal a field of this task, because the response is stored into
		// the field of that name.
		groupMessenger = operationsActivity.application.getRequestBuilder().body(this)
		.request(new DataListRequest("ru.drasanor.minerva.OperationUserTemplate")).cache("operationUserTemplates")
		.request(new OperationsByCategoriesRequest(true)).cache("operationsByCategoriesTrue")
		.request(new OperationsByCategoriesRequest(false)).cache("operationsByCategoriesFalse")
		.request(OperationsActivity.createUserOrderHistoryRequest(operationsActivity)).cache("orderHistoryResponse").build();
		groupMessenger.execute();
		return null;
	}

	/**
	 * Реакция на загрузку данных. Данные выводятся на экран
	 *
	 */
	@Override
	protected final void onResult(Object p)
	{
		// The fields are read only when every request in the batch has finished; otherwise nothing
		// is shown, though the empty view below is still attached.
		if (groupMessenger.isAllFinished())
		{
			// Templates come first, followed by the user operations that flattenOperations collects.
			List userFiles = new LinkedList();
			userFiles.addAll(Arrays.asList(operationUserTemplates.getItems()));
			List userOp = OperationsActivity.flattenOperations(operationsActivity, Arrays.asList(operationsByCategoriesTrue.getItems()));
			userFiles.addAll(userOp);
			List allOperations = Arrays.asList(operationsByCategoriesFalse.getItems());
			List allOperationHistory = ModelUtils.toModelList(orderHistoryResponse.getOrderCollection());
			// When isNotVerified() returns false, the templates list is emptied, categories "23"
			// and "9" are cut down to the listed operation ids, and the order history is emptied.
			// When it returns true, all three stay as loaded.
			if (!operationsActivity.userSession.isNotVerified())
			{
				userFiles = Collections.emptyList();
			}
			if (!operationsActivity.userSession.isNotVerified())
			{
				// restrictOperations edits the category models in place, so the change reaches
				// showLoadedData through allOperations.
				restrictOperations(allOperations, "23", (new String[] {
					"2101"
				}));
				restrictOperations(allOperations, "9", (new String[] {
					"7777", "7778"
				}));
			}
			if (!operationsActivity.userSession.isNotVerified())
			{
				allOperationHistory = Collections.emptyList();
			}
			OperationsActivity.showLoadedData(operationsActivity, userFiles, allOperations, allOperationHistory);
			if (templateId != null)
			{
				// Example: a templateId matching the third entry of userFiles gives index 2 for
				// the templates list; no match, or an emptied list, leaves the selection alone.
				List list = ModelUtils.filterByProperty(userFiles, "id", new Object[] {
					templateId
				});
				if (!list.isEmpty())
				{
					DynamicModel template = (DynamicModel) list.get(0);
					int index = userFiles.indexOf(template);
					operationsActivity.templatesListView.setSelection(index);
				}
			}
		}
		operationsActivity.templatesListView.setEmptyView(operationsActivity.noTemplatesTextView);
	}

	public OperationsLoader(OperationsActivity activity, Context context, String template)
	{
		super(context);
		operationsActivity = activity;
		templateId = template;
	}

	/**
	 * Оставляет в категории с указанным идентификатором только операции с указанными идентификаторами.
	 *
	 */
	private static List restrictOperations(List allOperations, String switchId, String idsToKeep[])
	{
		// Finds categories whose id equals switchId; when there is none, nothing is changed.
		List switches = ModelUtils.filterByProperty(allOperations, "id", new Object[] {
			switchId
		});
		if (!switches.isEmpty())
		{
			DynamicModel switchCategory = (DynamicModel) switches.get(0);
			// Only the first matching category is edited. Its Operations array is replaced by the
			// operations whose id is in idsToKeep; for example, keeping "2101" drops every other
			// operation of category "23".
			DynamicModel operations[] = (DynamicModel[]) switchCategory.getValue("Operations");
			List operationList = Arrays.asList(operations);
			List operationsToRestrict = ModelUtils.filterByProperty(operationList, "id", idsToKeep);
			switchCategory.setValue("Operations", operationsToRestrict.toArray(new DynamicModel[0]));
		}
		return switches;
	}
}
