package ru.drasanor.mobilebanking.android.ui.operation;

import ru.drasanor.mobilebanking.android.ui.support.ProgressTask;
import ru.drasanor.mobilebanking.protocol.operation.StageResponse;

import unnamed.SendParams;
import unnamed.ServiceException;

/**
 ** Задача запроса стадии операции у сервера и создания её представления
 *
 */
final class StageRequestTask extends ProgressTask {
 private AbstractExecutionActivity activity;
 private Object                    request;
 private ServiceException          error;
 private OperationStage            stage;
 
 /**
  ** Constructor
  *
  ** @param activity
  ** @param request
  *
  */
 StageRequestTask(final AbstractExecutionActivity activity, final Object request) {
  super(activity);

  this.activity = activity;
  this.request  = request;
 }

 /** @see ProgressTask#runOperation(Object...) */
 @Override
 protected final Boolean runOperation(final Object[] parameters) {
  //RU: Запрашиваем стадию операции и создаём её представление
  //EN: Request the operation stage and create its view
  return this.requestStage();
 }
 
 private Boolean requestStage() {
  try {
   // A ServiceException here leaves stage null and records the error for onResult.
   StageResponse response = (StageResponse)this.activity.messenger.call(this.request, new SendParams());
   
   OperationStage stage = this.activity.createStage(response);
   stage.initialize();
   // stage is assigned only after initialize returns, so a non-null stage has always been
   // initialized.
   this.stage = stage;
  } catch (ServiceException exception) {
   AbstractExecutionActivity.LOG.error("Error requesting operation stage", exception);

   this.error = exception;
  }

  // The result is true exactly when a stage was created. onResult branches on this.
  return (this.stage != null);
 }
 
 /** @see ProgressTask#onResult(Object) */
 @Override
 protected final void onResult(final Object result) {
  // On failure the original request and the caught error go back to the activity.
  if ((Boolean)result)
   this.activity.showStage(this.stage, this.activity.operationParameters.isBackNavigable());
  else
   this.activity.onRequestFailed(this.request, this.error);
 }
}
