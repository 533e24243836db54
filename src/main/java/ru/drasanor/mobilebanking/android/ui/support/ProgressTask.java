/*
 * Runs a subclass's runOperation on a background thread while a loading dialog is shown, then
 * hands the result to onResult. onPreExecute shows the dialog; onPostExecute and onCancelled
 * dismiss it. A ServiceException from the operation is logged, an error runnable is posted through
 * a Handler created when the task was constructed, and null is passed on as the result. The
 * lifecycle methods are final, so subclasses only supply runOperation and, optionally, onResult.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import ru.drasanor.mobilebanking.android.R;

import unnamed.Logger;
import unnamed.Loggers;
import unnamed.ServiceException;

/**
 * Task-runner command. Displays progress view dialog during task running
 *
 * @param <P> task parameter type
 * @param <T> task result type
 */
public abstract class ProgressTask<P, T> extends AsyncTask<P, Void, T> {

    private static final Logger LOGGER = Loggers.getLogger(ProgressTask.class);

    private ProgressDialog progressDialog;
    private Context context;
    private Handler handler;

    public ProgressTask(final Context context) {
        this.context = context;
        // Handler binds to the constructing thread's Looper, so errors posted from the background
        // thread are shown on that thread.
        this.handler = new Handler();

    }

    protected final Context getContext() {
        return this.context;
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog = DialogUtils.showLoadingDialog(this.context, R.string.loading);
    }

    @Override
    protected final void onPostExecute(T result) {
        // Dismissal comes first, so onResult runs with the dialog already gone.
        this.progressDialog.dismiss();
        this.onResult(result);
    }

    /**
     * Result dispatching processing hook.
     * 
     * @param result task result
     */
    protected void onResult(T result) {
    }

    @Override
    protected final void onCancelled() {
        // Without this, a cancelled task would leave the loading dialog on screen, since
        // onPostExecute does not run after cancellation.
        this.progressDialog.dismiss();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final T doInBackground(P ... params) {
        T result = null;

        try {
            result = this.runOperation(params);
        }
        catch (ServiceException e) {
            LOGGER.error("Error executing operation", e);
            // The error display is posted rather than run here because doInBackground is on a
            // worker thread.
            this.handler.post(new ShowErrorRunnable(this.context, e));
        }

        // After a ServiceException this is null, so onResult receives null; other exceptions are
        // not caught here.
        return result;
    }

    protected abstract T runOperation(P ... args);

}
