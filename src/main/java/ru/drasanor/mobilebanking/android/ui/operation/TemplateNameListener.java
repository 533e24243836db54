package ru.drasanor.mobilebanking.android.ui.operation;

import android.text.TextUtils;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.InputListener;
import ru.drasanor.mobilebanking.android.ui.support.InputTextDialog;

// Referenced classes of package ru.drasanor.mobilebanking.android.ui.operation:
//            ExecuteOperationActivity

final class TemplateNameListener
    implements InputListener
{

    TemplateNameListener(ExecuteOperationActivity executeoperationactivity)
    {
        this(executeoperationactivity, (byte) 0);
    }

    private TemplateNameListener(ExecuteOperationActivity executeoperationactivity, byte byte0)
    {
        activity = executeoperationactivity;
    }

    /**
     * A null or empty name keeps the dialog open and shows an error. Otherwise the name goes
     * to createTemplate and the dialog closes. A name of only spaces is not empty to
     * TextUtils.isEmpty.
     */
    public final void onInput(InputTextDialog inputtextdialog, String s)
    {
        if(TextUtils.isEmpty(s))
        {
            inputtextdialog.showError(activity.getString(R.string.exec_operation_template_emty));
            return;
        } else
        {
            activity.createTemplate(s);
            inputtextdialog.dismiss();
            return;
        }
    }

    private ExecuteOperationActivity activity;
}
