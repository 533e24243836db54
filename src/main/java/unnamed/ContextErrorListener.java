/*
 * Listener base class that shows failures as error dialogs in the Context given at construction.
 * ServerErrorException is routed through handleError, which subclasses may override, while every
 * other exception goes straight to the dialog. Subclasses still have to supply onResponse.
 */
package unnamed;

import android.content.Context;

import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

public abstract class ContextErrorListener implements ResponseListener {

    private Context context;

    public ContextErrorListener(Context context) {
        QueryHelper.checkNotNull(context, "Context must not be null!", new Object[0]);
        this.context = context;
    }

    @Override
    public void onFailure(Object sender, Throwable exception) {
        if (exception instanceof ServerErrorException)
            handleError(sender, (ServerErrorException) exception);
        else
            DialogUtils.showError(context, exception);
    }

    /**
     * By default a server error gets the same dialog as any other failure; overriding this changes
     * only the server-error case.
     */
    protected void handleError(Object sender, ServerErrorException exception) {
        DialogUtils.showError(context, exception);
    }

    @Override
    public void onComplete(boolean isFinal) {
    }
}
