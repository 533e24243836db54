/*
 * Dialog button handler that does nothing on a click; the constructor's activity argument is not
 * stored.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.DialogInterface;

/**
 * Click-listener that does nothing.
 */
final class NoopClickListener implements DialogInterface.OnClickListener {
    NoopClickListener(ForceChangePasswordActivity forceChangePasswordActivity) {
    }
    
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
