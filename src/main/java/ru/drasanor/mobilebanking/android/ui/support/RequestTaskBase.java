/*
 * Adds a loading dialog to a request listener: showProgress creates and shows it, and onComplete
 * dismisses it whether or not the request succeeded.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.app.ProgressDialog;
import android.content.Context;

import ru.drasanor.mobilebanking.android.R;

import unnamed.ContextErrorListener;
import unnamed.QueryHelper;

/**
 * Pairs a loading dialog with request completion; showProgress must run before onComplete.
 */
public abstract class RequestTaskBase extends ContextErrorListener {

    private ProgressDialog progressDialog;
    private final Context context;

    public RequestTaskBase(Context context) {
        super(context);
        this.context = context;
    }

    public final void showProgress() {
        this.progressDialog = DialogUtils.showLoadingDialog(context, R.string.loading);
    }

    @Override
    public void onComplete(boolean success) {
        // Fails with the given message when showProgress was never called, instead of dismissing a
        // null dialog.
        QueryHelper.checkNotNull(this.progressDialog, "Cannot hide progress. "
                + "Invoke showProgress() firstly!", new Object[0]);

        // A subclass overriding onComplete must call super, or the dialog stays shown.
        this.progressDialog.dismiss();
    }

}
