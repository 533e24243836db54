/*
 * Callback handed out for InitActivity; when it is performed, it lets the activity continue by
 * calling its proceed method.
 */
package ru.drasanor.mobilebanking.android.ui;

import ru.drasanor.mobilebanking.android.ActionCallback;

/**
 * {@link ActionCallback} implementation for <code>InitActivity</code>.
 */
final class InitActivityListener implements ActionCallback {
    private InitActivity activity;
    
    InitActivityListener(InitActivity activity) {
        this.activity = activity;
    }


    @Override
    public void perform() {
        activity.proceed();
    }
}
