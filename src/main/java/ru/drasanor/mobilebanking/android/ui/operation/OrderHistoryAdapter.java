package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.DecimalNumberConverter;
import unnamed.DynamicPropertyAdapterFactory;
import unnamed.ItemListAdapter;
import unnamed.ViewBinder;

/**
 ** Адаптер списка истории операций
 *
 */
final class OrderHistoryAdapter extends ItemListAdapter {
 /** ссылка на Activity операций */
 final OperationsActivity activity;
 
 /** Constructor */
 public OrderHistoryAdapter(final OperationsActivity activity, final Context context) {
  super(context);

  this.activity = activity;
 }

 
 /** полный список операций до фильтрации */
 List allItems = Collections.emptyList();
 
 /** @see ItemCollection#setItems(List) */
 @Override
 public final void setItems(final List items) {
  // The full list is stored and refiltered instead of being shown directly.
  this.allItems = items;
  this.reload();
 }

 /** @see ItemCollection#getItems() */
 @Override
 public final List getItems() {
  return super.getItems();
 }
 
 /**
  * This is the only way to replace the displayed rows without overwriting allItems.
  * FilterOperationsTask calls it with its result.
  */
 void superSetItems(final List items) {
  super.setItems(items);
 }
 
 /**
  ** Перечитать историю операций: запускает в отдельном потоке задачу фильтрации списка операций,
  * отменяя уже выполняющуюся задачу
  *
  */
 public final void reload() {
  // The filter captures the footer's query and checkboxes as they are now. Later changes take
  // effect only after another reload.
  OperationFilter filter = new OperationFilter(this.activity
                                              ,this.activity.footer.getKeyword()
                                              ,this.activity.footer.isProcessedShown()
                                              ,this.activity.footer.isFailedShown()
                                              ,this.activity.footer.isInProgressShown());
  
  //RU: Проверяем, если задача выполняется, отменяем ее
  //EN: Check, if the task is running, it interrupt
  if ((this.task != null) && AsyncTask.Status.RUNNING.equals(this.task.getStatus()))
   //RU: Останавливаем задачу
   //EN: Stopp the task
   this.task.cancel(false);
  
  this.task = new FilterOperationsTask(this, filter);
  // An AsyncTask executes only once, so each reload needs a new task.
  this.task.execute(new Void[] { });
 }
 
 private FilterOperationsTask task;

 /** @see ListAdapter#getView(int, View, ViewGroup) */
 @Override
 public final View getView(final int index, final View reused, final ViewGroup parent) {
  View view = ViewHelper.inflateIfNull(this.activity, reused, R.layout.order_list_item);

  DynamicModel operation = (DynamicModel)this.getItemAt(index);

  new ViewBinder(view, new DynamicPropertyAdapterFactory(operation))
    .bindProperty("CompletionDate").bindProperty("StatusName").withConverter(new StatusIconResolver())
    .bindStaticValueToViewTag(ModelUtils.formatWithModel(operation, "%s - %s", "OperationCode", "Description")
                             ,"CodeAndDescription")
    .bindProperty("Sum").withConverter(new DecimalNumberConverter())
    .build()
    .useModel(operation);

  return view;
 }
}
