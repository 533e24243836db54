package ru.drasanor.mobilebanking.android.ui.operation;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.dynamic.meta.OperationMetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.operation.OperationMetadataRequest;
import ru.drasanor.mobilebanking.protocol.operation.StageResponse;

import unnamed.MessageSender;
import unnamed.QueryHelper;
import unnamed.SendParams;

/**
 * Base class for custom stage implementations. Provides common functionality
 * of all stages such as fetching operation metadata.
 *
 */
public abstract class OperationStage {

    /**
     * Constructs stage.
     *
     * @param context context.
     * @param messageSender messages sender.
     * @param stageResponse stage response.
     * @param operationParameters operation parameters.
     */
    public OperationStage(final Context context, final MessageSender messageSender, final StageResponse stageResponse, final OperationParameters operationParameters) {
        // All four arguments are required. They are checked once here so the stage methods can use
        // them without further null checks.
        QueryHelper.checkNotNull(context, "Context must not be null!");
        QueryHelper.checkNotNull(messageSender, "Messenger must not be null!");
        QueryHelper.checkNotNull(stageResponse, "StageResponse must not be null!");
        QueryHelper.checkNotNull(operationParameters, "OperationParameters must not be null!");
        this.context = context;
        this.messenger = messageSender;
        this.stageResponse = stageResponse;
        this.operationParameters = operationParameters;
    }

    /**
     * Returns server response of this stage.
     *
     * @return server response.
     */
    public final StageResponse getStageResponse() {
        return stageResponse;
    }

    /**
     * Returns messages sender.
     *
     * @return messages sender.
     */
    protected final MessageSender getMessenger() {
        return messenger;
    }

    /**
     * Returns context.
     *
     * @return context.
     */
    protected final Context getContext() {
        return context;
    }

    /**
     * Performs stage initialization and loading of metadata.
     */
    public void initialize() {
        return;
    }

    /**
     * Creates stage view.
     *
     * @return stage view.
     */
    public abstract View createView();

    /**
     * Returns <code>true</code> if this stage is final, <code>false</code> if there
     * are stages which should be performed after this.
     */
    public abstract boolean isFinalStage();

    /**
     * Called when this stage is shown.
     */
    public void onStageShown() {
        return;
    }

    /**
     * Displays warning messages contained in server response, if any.
     */
    protected final void showWarnings() {
        // With no warnings, no dialog is shown.
        if (stageResponse.getMessages().length == 0) {
            return;
        }
        // One warning per line.
        String message = TextUtils.join("\n", stageResponse.getMessages());
        // The context must be able to show a dialog. The "Ok" button has no listener, so it only
        // closes the dialog.
        new AlertDialog.Builder(context).setTitle(context.getText(R.string.warning)).setMessage(message).setPositiveButton("Ok", null).setIcon(android.R.drawable.ic_dialog_info).show();
    }

    /**
     * Returns resulting model - the data which form contains.
     *
     * @return resulting model.
     */
    public DynamicModel getResultModel() {
        return null;
    }

    /**
     * Loads operation metadata.
     *
     * @param operationId operation identifier.
     * @return operation metadata.
     */
    protected final OperationMetaType loadOperationMetaType(final String operationId) {
        // Metadata is always requested compressed. It is cached only when the operation is
        // cancellable.
        SendParams params = new SendParams().setCompress(true);
        if (operationParameters.isCancellable()) {
            // 300L * 1000L is 300000 ms, five minutes, computed in long.
            params.setCache(operationId, 300L * 1000L);
        }
        return (OperationMetaType) messenger.call(new OperationMetadataRequest(operationId), params);
    }

    private Context context;
    private MessageSender messenger;
    private StageResponse stageResponse;
    /**
     * Protected so subclasses read it directly, as NotificationStage does for isSaveTemplate.
     */
    protected OperationParameters operationParameters;
}
