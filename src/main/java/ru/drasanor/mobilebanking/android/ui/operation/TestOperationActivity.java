/*
 * Test screen that steps through a demo operation one stage at a time. onCreate injects views,
 * uses an OperationStageHandler as the messenger, and loads the first stage for DEMO_OPERATION
 * with StageLoadTask. The menu items Prev and Next, with ids 1 and 2, build a
 * HandleOperationStageRequest from the current stage response, and Next also sends the stage's
 * result model as fields. Each load replaces currentStage and the shown view. The menu enables
 * each item from the response's hasPrevious and hasNext.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.operation.HandleOperationStageRequest;
import ru.drasanor.mobilebanking.protocol.operation.StageCommand;
import ru.drasanor.mobilebanking.protocol.operation.StageResponse;
import ru.drasanor.mobilebanking.protocol.operation.StartOperationRequest;

import unnamed.InjectView;
import unnamed.MessageSender;
import unnamed.OnMenuItemClick;
import unnamed.ServiceFailureException;
import unnamed.ViewInjector;

public class TestOperationActivity extends Activity {
  /**
   * Null until the first StageLoadTask finishes; both menu handlers return early in that case.
   */
  OperationStage currentStage;
  MessageSender messenger;

  @InjectView(id = R.id.textView)
  private TextView textView;

  @InjectView(id = R.id.viewHolder)
  ViewGroup viewHolder;

  /**
   * Called when the activity is first created.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.test_operation_activity);
    // Injection comes after setContentView so that textView and viewHolder can be found in the
    // inflated layout.
    ViewInjector.inject(this);
    messenger = new OperationStageHandler();

    StageLoadTask task = new StageLoadTask(this);
    task.execute(new StartOperationRequest("DEMO_OPERATION"));
  }

  /**
   * Copies the operation code, execution id and stage from the current response, so the messenger
   * knows which execution and stage the command applies to.
   */
  private static HandleOperationStageRequest buildRequest(StageResponse currentResponse, StageCommand command) {
    HandleOperationStageRequest request = new HandleOperationStageRequest();
    request.setOperationCode(currentResponse.getOperationCode());
    request.setOperationExecutionId(currentResponse.getOperationExecutionId());
    request.setStage(currentResponse.getStage());
    request.setStageCommand(command);
    return request;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add(Menu.NONE, 1, Menu.NONE, "Prev");
    menu.add(Menu.NONE, 2, Menu.NONE, "Next");
    // Binds the @OnMenuItemClick methods to the items with ids 1 and 2, so it must come after the
    // items are added.
    ViewInjector.inject(this, menu);
    return true;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Before the first stage loads, both items stay in their default enabled state, and their
    // handlers do nothing.
    if (currentStage != null) {
      StageResponse response = currentStage.getStageResponse();
      menu.findItem(1).setEnabled(response.hasPrevious());
      menu.findItem(2).setEnabled(response.hasNext());
    }
    return true;
  }

  @OnMenuItemClick(id = 1)
  private void onPrevButton(final MenuItem item) {
    if (currentStage == null) return;
    StageResponse currentResponse = currentStage.getStageResponse();
    // Prev sends only the stage identity and the command, with no field values.
    HandleOperationStageRequest request = buildRequest(currentResponse, StageCommand.GOTO_PREV);

    StageLoadTask stageLoadTask = new StageLoadTask(this);
    stageLoadTask.execute(request);
  }

  @OnMenuItemClick(id = 2)
  private void onNextButton(final MenuItem item) {
    if (currentStage == null) return;
    try {
      // getResultModel can throw ServiceFailureException; in that case no request is sent and the
      // failure's errors are shown joined by line breaks.
      DynamicModel model = currentStage.getResultModel();
      StageResponse currentResponse = currentStage.getStageResponse();

      HandleOperationStageRequest request = buildRequest(currentResponse, StageCommand.GOTO_NEXT);
      request.setFields(model);

      StageLoadTask loadTask = new StageLoadTask(this);
      loadTask.execute(request);
    } catch (ServiceFailureException e) {
      Toast.makeText(this, e.getFailure().formatErrors("\n"), 2000).show();
    }

  }

}
