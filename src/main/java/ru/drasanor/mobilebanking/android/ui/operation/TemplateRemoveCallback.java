/*
 * Callback for a template removal request. On success it logs and reloads the operations, and on
 * completion, whatever the flag, it dismisses the activity's progress dialog.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import unnamed.ContextErrorListener;

final class TemplateRemoveCallback extends ContextErrorListener {
    private OperationsActivity activity;

    public TemplateRemoveCallback(OperationsActivity activity) {
        // The superclass gets the activity as its context.
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onComplete(boolean success) {
        this.activity.progressDialog.dismiss();
    }

    @Override
    public final void onResponse(Object response) {
        OperationsActivity.log.info("Template removed successfully");
        OperationsActivity.reloadOperations(this.activity);
    }
}
