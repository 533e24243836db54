/*
 * Serializable set of options for running an operation. It says whether the run can be cancelled,
 * whether the user can go back, which string resource labels cancel, and whether the run saves a
 * template. By default the run can be cancelled and navigated back, uses the standard cancel label
 * and saves no template.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import java.io.Serializable;

import ru.drasanor.mobilebanking.android.R;

public final class OperationParameters
    implements Serializable
{

    public OperationParameters()
    {
        cancellable = true;
        backNavigable = true;
        cancelTextRes = R.string.exec_operation_cancel;
        saveTemplate = false;
    }

    public final boolean isCancellable()
    {
        return cancellable;
    }

    public final void setCancellable(boolean flag)
    {
        cancellable = flag;
    }

    public final boolean isBackNavigable()
    {
        return backNavigable;
    }

    public final void setBackNavigable(boolean flag)
    {
        backNavigable = flag;
    }

    public final int getCancelTextRes()
    {
        return cancelTextRes;
    }

    public final void setCancelTextRes(int i)
    {
        cancelTextRes = i;
    }

    public final boolean isSaveTemplate()
    {
        return saveTemplate;
    }

    public final void setSaveTemplate(boolean flag)
    {
        saveTemplate = flag;
    }

    /**
     * This flag also decides whether OperationStage caches the operation metadata for five
     * minutes.
     */
    private boolean cancellable;
    private boolean backNavigable;
    private int cancelTextRes;
    private boolean saveTemplate;
}
