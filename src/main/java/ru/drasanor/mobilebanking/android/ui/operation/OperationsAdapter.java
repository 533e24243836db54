package ru.drasanor.mobilebanking.android.ui.operation;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.GroupedListAdapter;
import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.QueryHelper;
import unnamed.DatabaseConfig;
import unnamed.DynamicPropertyAdapterFactory;
import unnamed.ViewBinder;

/**
 * Adapter for the operation list grouped by category. Children are the items passed to setItems,
 * and group headers are looked up in items2.
 */
final class OperationsAdapter extends GroupedListAdapter
{
	private OperationsActivity activity;

	/**
	 * Holds the models that group headers are looked up in. Every CategoryId among the items needs
	 * a model here whose "id" equals it.
	 */
	private List items2 = new ArrayList();

	/**
	 * Конструктор
	 *
	 * @param activity экран операций
	 */
	OperationsAdapter(OperationsActivity activity)
	{
		this.activity = activity;
	}

	
	/**
	 * Проверка соответствия операции строке поиска
	 *
	 * @param model операция
	 * @param query строка для сопоставления
	 * @return true, если название или идентификатор операции содержат строку
	 */
	@Override
	protected final boolean matchesFilter(Object model, String query)
	{
		// Both sides are lower-cased, so the match ignores case. An empty query matches every
		// operation, because contains("") is true.
		DynamicModel operation = (DynamicModel) model;
		String name = getProperty(operation, "Titles.Name").toLowerCase();
		String id = getProperty(operation, "id").toLowerCase();
		query = query.toLowerCase();
		return name.contains(query) || id.contains(query);
	}

	
	/**
	 * Stores the full list for header lookup and passes only the operations that flattenOperations
	 * returns to the adapter.
	 */
	public final void setItems2(List allOperations)
	{
		// Assigned before setItems, so group views built from the new items look up headers in the
		// new list.
		this.items2 = allOperations;
		this.setItems(OperationsActivity.flattenOperations(activity, allOperations));
	}


	/**
	 * Группировка операций по категориям
	 *
	 * @param operationInfos список операций для группировки
	 * @return сгруппированные операции
	 */
	@Override
	protected final Map groupItems(List operationInfos)
	{
		// Each distinct CategoryId value becomes one group key. getGroupView resolves that key
		// back to a header model by its "id".
		return ModelUtils.groupByProperty(operationInfos, "CategoryId");
	}


	/**
	 * Получает свойство операции
	 *
	 * @param operationInfo операция
	 * @param property свойство
	 * @return строка со значением свойства или пустая строка
	 */
	private static String getProperty(DynamicModel operationInfo, String property)
	{
		// A missing property becomes "", so callers can lower-case the result without a null
		// check.
		final String value = operationInfo.getString(property);
		return value == null ? "" : value;
	}


	/**
	 * Создаёт представление операции (дочерний элемент)
	 *
	 * @param groupPosition позиция группы
	 * @param childPosition позиция операции в группе
	 * @param isLastChild последний ли
	 * @param cv конвертируемая вью
	 * @param parent вью предок
	 * @return представление операции
	 */
	@Override
	public final View getChildView(final int groupPosition,
							 final int childPosition,
							 final boolean isLastChild,
							 final View cv,
							 final ViewGroup parent)
	{
		// A recycled row is reused as is and only its bound values change. A new row is inflated
		// only when cv is null.
		View view = ViewHelper.inflateIfNull(activity, cv, R.layout.operation_list_row);
		DynamicModel operationInfo = (DynamicModel) getChild(groupPosition, childPosition);

		ViewBinder binder = new ViewBinder(
				view, new DynamicPropertyAdapterFactory(operationInfo));
		binder.bindProperty("Titles.Name").build().useModel(operationInfo);
		return view;
	}


	/**
	 * Создаёт представление категории операций (родитель)
	 *
	 * @param groupPosition позиция группы
	 * @param isExpanded развёрнута ли группа
	 * @param convertView конвертируемая вью
	 * @param parent вью предок
	 * @return представление категории
	 */
	@Override
	public final View getGroupView(final int groupPosition,
							 final boolean isExpanded,
							 final View convertView,
							 final ViewGroup parent) 
	{
		View view = ViewHelper.inflateIfNull(
				activity, convertView, R.layout.operation_category_group_row);
		
		// This is a linear search of items2 for the model whose "id" equals the group key,
		// repeated on every header render.
		List items = items2;
		Object groupKey = getGroupKey(groupPosition);
		QueryHelper.checkNotNull(items, "Can't search in null list!");
		QueryHelper.checkNotNull("id", "Can't search in list. Property name is null!");
		DynamicModel foundObject = null;
		for (Iterator iterator = items.iterator(); iterator.hasNext();)
		{
			DynamicModel bean = (DynamicModel) iterator.next();
			// Uses a null-safe comparison, so a null group key can match a model whose "id" is
			// null.
			if (DatabaseConfig.equalsNullSafe(groupKey, bean.getValue("id")))
			{
				foundObject = bean;
				break;
			}
		}
		// A CategoryId with no matching model in items2 fails here instead of rendering an empty
		// header.
		QueryHelper.checkNotNull(foundObject, "Bean with property '%s' that equal value '%s' not found in list", new Object[] {
			"id", groupKey
		});
		DynamicModel group = foundObject;
		ViewBinder binder = new ViewBinder(
				view, new DynamicPropertyAdapterFactory(group));
		// Shows the category name and passes the category id through OperationIconResolver for the
		// Icon view.
		binder.bindProperty("Name").bindToViewTag("id", "Icon").withConverter(new OperationIconResolver(activity))
				.build().useModel(group);
		return view;
	}

}
