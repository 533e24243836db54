/*
 * Dialog button handler that reloads the given activity's operations whichever button was pressed.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.DialogInterface;

final class RefreshClickListener implements DialogInterface.OnClickListener {

    private OperationsActivity activity;

    RefreshClickListener(OperationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OperationsActivity.reloadOperations(activity);
    }
}
