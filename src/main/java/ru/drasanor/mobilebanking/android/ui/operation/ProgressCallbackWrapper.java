package ru.drasanor.mobilebanking.android.ui.operation;

import android.app.ProgressDialog;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

import unnamed.DelegatingSerializer;
import unnamed.ResponseListener;

/**
 ** Обёртка обработчика ответа, отображающая диалог прогресса на время выполнения запроса
 *
 */
final class ProgressCallbackWrapper implements ResponseListener {
 private AbstractExecutionActivity activity;
 private ResponseListener          delegate;
 private ProgressDialog            progressDialog;
 private boolean                   progressShown;
 
 /**
  ** Constructor
  *
  ** @param activity
  * @param delegate
  *
  */
 public ProgressCallbackWrapper(final AbstractExecutionActivity activity, final ResponseListener delegate) {
  super();

  this.activity      = activity;
  this.progressShown = false;
  this.delegate      = delegate;
 }
 
 /** @see ResponseListener#onFailure(Object, Throwable) */
 @Override
 public final void onFailure(final Object request, final Throwable exception) {
  //RU: При любой ошибке просто напрямую вызываем родительский обработчик
  //EN: For any errors, just directly invokes the parent handler
  this.delegate.onFailure(request, exception);
 }
 
 /** @see ResponseListener#onResponse(Object) */
 @Override
 public final void onResponse(final Object response) {
  //RU: Тоже делаем и при отсутствии ошибок
  //EN: Do it once there is no errors
  this.delegate.onResponse(response);
 }
 
 /**
  ** Показать диалог прогресса перед отправкой запроса ("onBeforeSend")
  *
  */
 public final void showProgress() {
  // showProgress must be called before every send, because onComplete checks the flag it sets.
  this.progressDialog = DialogUtils.showLoadingDialog(this.activity, R.string.loading);
  this.progressShown = true;
 }
 
 /** @see ResponseListener#onComplete(boolean) */
 @Override
 public final void onComplete(final boolean success) {
  // If onComplete arrives without a preceding showProgress, this check fails with "onBeforeSend
  // was not invoked!".
  DelegatingSerializer.checkState(this.progressShown, "onBeforeSend was not invoked!");

  // The dialog is dismissed before the delegate's onComplete runs.
  this.progressDialog.dismiss();
  this.delegate.onComplete(success);
  // The flag is reset, so each request needs its own showProgress call. A second onComplete
  // without one fails the check.
  this.progressShown = false;
 }
}
