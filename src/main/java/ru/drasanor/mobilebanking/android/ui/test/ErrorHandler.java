/*
 * Bridges server-call callbacks to a test activity: successful responses and completion are passed
 * on to TestErrorHandlingActivity unchanged, while server errors become a toast showing the error
 * message followed by its type.
 */
package ru.drasanor.mobilebanking.android.ui.test;

import android.content.Context;

import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

import unnamed.ContextErrorListener;
import unnamed.ServerErrorException;

final class ErrorHandler extends ContextErrorListener
{
    private TestErrorHandlingActivity activity;

    public ErrorHandler( TestErrorHandlingActivity activity, Context context )
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResponse( Object data )
    {
        activity.onResponse(data);
    }

    @Override
    protected final void handleError( Object data, ServerErrorException error )
    {
        final String type = error.getType();
        // For example, a message "Not found" with type "NF" becomes the toast text "Not found.
        // [type:'NF']".
        String format = String.format("%s. [type:'%s']",  error.getMessage(),type);
        DialogUtils.showToast(activity, format );
    }

    @Override
    public final void onComplete( boolean toastIfNoConnection )
    {
        activity.onComplete(toastIfNoConnection);
    }
}
