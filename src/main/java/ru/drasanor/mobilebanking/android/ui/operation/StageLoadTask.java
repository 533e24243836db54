/*
 * Fetches an operation stage off the main thread for TestOperationActivity and then shows it.
 * doInBackground sends the request synchronously through the activity's messenger, builds a stage
 * that matches the response type and initializes it. onPostExecute runs on the main thread; it
 * stores the stage as the activity's current stage and puts its view into the view holder.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.os.AsyncTask;
import android.view.View;

import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.protocol.operation.ConfirmationStageResponse;
import ru.drasanor.mobilebanking.protocol.operation.InputStageResponse;
import ru.drasanor.mobilebanking.protocol.operation.NotificationStageResponse;
import ru.drasanor.mobilebanking.protocol.operation.StageResponse;

import unnamed.SendParams;

/**
 * Loads an operation stage for the test activity and shows its view.
 */
final class StageLoadTask extends AsyncTask<Object, OperationStage, OperationStage> {
  /** ссылка на Activity операции */
  private TestOperationActivity activity;

  /** Constructor */
  StageLoadTask(final TestOperationActivity activity) {
    this.activity = activity;
  }

  /** @see AsyncTask#doInBackground(Object...) */
  @Override
  protected final OperationStage doInBackground(final Object[] parameters) {
    // Only the first parameter is read, so callers pass exactly one request object.
    Object request = parameters[0];
    // This is a blocking call, which is why it runs in doInBackground rather than on the UI
    // thread.
    StageResponse response = (StageResponse) activity.messenger.call(request, new SendParams());


    OperationStage resultStage;

    // Each stage gets a new OperationParameters. Any other response type, and a null response,
    // reaches the final branch and throws IllegalArgumentException.
    if (response instanceof InputStageResponse)
      resultStage = new InputStage(activity, activity.messenger, (InputStageResponse) response, new OperationParameters());
    else if (response instanceof ConfirmationStageResponse)
      resultStage = new ConfirmationStage(activity, activity.messenger, (ConfirmationStageResponse) response, new OperationParameters());
    else if (response instanceof NotificationStageResponse)
      resultStage = new NotificationStage(activity, activity.messenger, (NotificationStageResponse) response, new OperationParameters());
    else
      throw new IllegalArgumentException("Unsupported operation stage." + response);

    // Initialization also runs in the background, so onPostExecute receives a stage that is ready
    // for createView.
    resultStage.initialize();
    return resultStage;
  }

  /** @see AsyncTask#onPostExecute(Object) */
  @Override
  protected final void onPostExecute(final OperationStage stage) {
    // Stored first, so that createView and later menu preparation work on the newly loaded stage.
    activity.currentStage = stage;
    View view = activity.currentStage.createView();
    ViewHelper.replaceChildView(activity.viewHolder, view);
  }
}
