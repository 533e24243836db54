/*
 * Receives the result of a template rename request sent from the operations screen. On completion
 * it dismisses the activity's progress dialog. A successful reply logs the rename and asks the
 * activity to request operations again for the template id.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import unnamed.ContextErrorListener;

/**
 ** Обработчик запроса переименования шаблона
 *
 */
final class RenameCallback extends ContextErrorListener {
 private final String         templateId;
 private       OperationsActivity activity;
 
 /**
  ** Constructor
  *
  ** @param activity
  * @param templateId
  *
  */
 public RenameCallback(final OperationsActivity activity, final String templateId) {
  super(activity);

  this.activity   = activity;
  this.templateId = templateId;
 }
 
 /** @see ResponseListener#onComplete(boolean) */
 @Override
 public final void onComplete(final boolean success) {
  // Closes the loading dialog that the sender stored on the activity before sending the request.
  this.activity.progressDialog.dismiss();
 }
 
 /** @see ResponseListener#onResponse(Object) */
 @Override
 public final void onResponse(final Object response) {
  OperationsActivity.log.debug("Template renamed successfully");
  // templateId is the id captured when the request was sent.
  OperationsActivity.requestOperations(this.activity, this.templateId);
 }
}
