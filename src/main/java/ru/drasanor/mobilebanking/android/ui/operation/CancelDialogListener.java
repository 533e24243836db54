package ru.drasanor.mobilebanking.android.ui.operation;

import android.app.Activity;
import android.content.DialogInterface;

// Referenced classes of package ru.drasanor.mobilebanking.android.ui.operation:
//            AbstractExecutionActivity

final class CancelDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    CancelDialogListener(AbstractExecutionActivity abstractexecutionactivity)
    {
        this(abstractexecutionactivity, (byte) 0);
    }

    private CancelDialogListener(AbstractExecutionActivity abstractexecutionactivity, byte byte0)
    {
        activity = abstractexecutionactivity;
    }

    /**
     * Handles the cancel prompt. The positive button (-1) sets result code 0 before finish(), so
     * the caller receives it; the negative button (-2) cancels the operation on the server. Any
     * other button is ignored.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if(i == DialogInterface.BUTTON_POSITIVE)
        {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            return;
        }
        if(i == DialogInterface.BUTTON_NEGATIVE)
            activity.cancelOperation();
    }

    private AbstractExecutionActivity activity;
}
