/*
 * Handles the reply to a request to cancel the operation that an execution activity is running. A
 * successful reply closes that activity with RESULT_CANCELED. A failure shows a two-button dialog
 * with the error text, which offers to retry the cancel through RetryClickListener or to log out
 * through LogoutClickListener. Both listeners are bound to the same activity.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.app.Activity;
import android.content.Context;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

import unnamed.ContextErrorListener;

/**
 ** Обработчик ответа на запрос отмены выполнения операции
 *
 */
final class ExecutionErrorCallback extends ContextErrorListener {
 /** ссылка на Activity выполнения операции */
 private AbstractExecutionActivity    activity;
 
 /** Constructor */
 public ExecutionErrorCallback(final AbstractExecutionActivity activity, final Context context) {
  super(context);
  
  this.activity = activity;
 }
 
 /**
  ** Закрыть Activity с результатом RESULT_CANCELED
  *
  */
 @Override
 public final void onResponse(final Object response) {
  // The result is set before finish so that the caller receives RESULT_CANCELED when this activity
  // closes.
  this.activity.setResult(Activity.RESULT_CANCELED);
  this.activity.finish();
 }
 
 /** @see ResponseListener#onFailure(Object, Throwable) */
 @Override
 public final void onFailure(final Object request, final Throwable exception) {
  // The exception is read directly, so this handler needs a non-null exception.
  DialogUtils.showTwoButtonDialog(this.activity, exception.getMessage()
                                 ,R.string.exec_operation_retry_canceling, new RetryClickListener(this.activity)
                                 ,R.string.exec_operation_do_logout      , new LogoutClickListener(this.activity));
 }
}
