/*
 * When a dialog button is pressed, shows a loading dialog on the activity and sends a request to
 * remove the user template identified by the model's type and its "id" value. The reply goes to a
 * TemplateRemoveCallback built for the same activity. Which button was pressed is ignored.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.DialogInterface;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.ObjectIdentity;
import ru.drasanor.mobilebanking.protocol.operation.RemoveOperationUserTemplateRequest;

/**
 * Отправляет запрос на удаление шаблона по нажатию кнопки диалога.
 */
final class RemoveTemplateClickListener implements DialogInterface.OnClickListener {

    private OperationsActivity activity;
    private DynamicModel model;

    RemoveTemplateClickListener(OperationsActivity activity, DynamicModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If "id" holds anything other than a String, the cast throws ClassCastException. A null
        // id passes through as null.
        final String id = String.class.cast(model.getValue("id"));
        final ObjectIdentity identity = new ObjectIdentity(model.getType(), id);
        activity.progressDialog = DialogUtils.showLoadingDialog(activity, R.string.loading);
        activity.messenger.send(
                new RemoveOperationUserTemplateRequest(identity),
                MemberDescriptor.cast(
                        new TemplateRemoveCallback(activity)));
    }
}
