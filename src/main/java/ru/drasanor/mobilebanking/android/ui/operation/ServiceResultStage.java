/*
 * Final operation stage that displays a service result. The renderer is chosen from the result's
 * type when the stage is built. initialize loads the result's meta types through a
 * NetworkModelLoader, and createView asks the same renderer to build a view for the same result.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.Context;
import android.view.View;

import ru.drasanor.mobilebanking.android.ui.renderer.BaseRenderer;
import ru.drasanor.mobilebanking.android.ui.renderer.NetworkModelLoader;
import ru.drasanor.mobilebanking.android.ui.renderer.RendererFactory;
import ru.drasanor.mobilebanking.protocol.operation.ServiceResultStageResponse;

import unnamed.MessageSender;

/**
 * Final operation stage that renders the service result model.
 */
public final class ServiceResultStage extends OperationStage {
  private BaseRenderer renderer;
  private ServiceResultStageResponse response;

  public ServiceResultStage(Context context, MessageSender messenger, ServiceResultStageResponse response, OperationParameters parameters) {
    super(context, messenger, response, parameters);
    this.response = response;
    // The response's result must be non-null, because its type is read here to pick the renderer.
    renderer = RendererFactory.create(this.response.getResult().getType());
  }

  @Override
  public final void initialize() {
    renderer.loadMetaTypes(new NetworkModelLoader(), response.getResult());
  }

  @Override
  public final View createView() {
    return renderer.createView(getContext(), response.getResult());
  }

  @Override
  public final boolean isFinalStage() {
    // Always true, which marks this stage as the end of the operation flow.
    return true;
  }
}
