/*
 * Response listener for a template-creation request. When a response arrives, it shows the
 * activity's template-created text and hides its create-template button, so that button cannot be
 * pressed again.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.Context;
import android.view.View;

import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;

import unnamed.ContextErrorListener;

// Referenced classes of package ru.drasanor.mobilebanking.android.ui.operation:
//            ExecuteOperationActivity

final class TemplateCreatedTask extends ContextErrorListener
{

    public TemplateCreatedTask(ExecuteOperationActivity executeoperationactivity, Context context)
    {
        super(context);
        activity = executeoperationactivity;
    }

    public final void onResponse(Object obj)
    {
        // Both views are fields of the activity and are read directly when the response arrives.
        ViewHelper.setVisible(true, new View[] {
            activity.templateCreatedTextView
        });
        ViewHelper.setVisible(false, new View[] {
            activity.createTemplateButton
        });
    }

    private ExecuteOperationActivity activity;
}
