package ru.drasanor.mobilebanking.android.ui.operation;

import android.os.AsyncTask;

import java.util.LinkedList;
import java.util.List;

import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

/**
 ** Задача по фильтрации списка операций при помощи заданного предиката<br><br>
 * task to filter a list of transactions using the specified predicate
 *
 * @see OperationFilter
 *
 */
final class FilterOperationsTask extends AsyncTask<Void, Void, List> {
 private OrderHistoryAdapter adapter;
 private OperationFilter     filter;
 
 /** Constructor */
 public FilterOperationsTask(final OrderHistoryAdapter adapter, final OperationFilter filter) {
  this.adapter = adapter;
  this.filter  = filter;
 }

 /** @see AsyncTask#doInBackground(Object...) */
 @Override
 protected final List doInBackground(final Void[] parameters) {
  List filtered = new LinkedList();
  
  // The for-each reads allItems once, so a setItems during filtering does not change the list
  // being walked.
  for(DynamicModel item : (List<DynamicModel>)this.adapter.allItems) {
   // Checking for cancellation on every item lets reload end the loop early. The partial list is
   // never delivered.
   if (this.isCancelled())
    break;
   
   if (this.filter.matches(item))
    filtered.add(item);
  }
  
  return filtered;
 }
 
 /** @see AsyncTask#onPostExecute(Object) */
 @Override
 protected final void onPostExecute(final List items) {
  // superSetItems is used here because setItems would store this subset as allItems and start
  // another filtering pass.
  this.adapter.superSetItems(items);
  
  // Only the first filtered result refreshes the list view. After that the flag is cleared.
  if (this.adapter.activity.initialLoad) {
   //RU: При первоначальной загрузке обновляем список
   //EN: Refresh the list on initial load
   ViewHelper.refreshListView(this.adapter.activity.userOrderHistoryListView);
   OperationsActivity.markInitialLoadDone(this.adapter.activity, false);
  }
  
  // The empty view is shown exactly when no operation passes the filter.
  ViewHelper.setVisible(this.adapter.isEmpty(), this.adapter.activity.userOrderHistoryEmptyView);
 }
}
