/*
 * Dialog button handler for ForceChangePasswordActivity that closes the activity whichever button
 * was pressed, since the button index is ignored.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.DialogInterface;

final class ForceChangePasswordExitListener implements DialogInterface.OnClickListener {
    private ForceChangePasswordActivity activity;
    
    ForceChangePasswordExitListener(ForceChangePasswordActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
