/*
 * Decorator that forwards each callback to a delegate and catches anything the delegate throws.
 * The caught failure is logged at error level under the given tag, so a failing handler never
 * propagates to the code that fired the callback.
 */
package unnamed;

import android.util.Log;

public final class LoggingListener
        implements ResponseListener {

    public LoggingListener(final String logTag, final ResponseListener delegate) {
        // Both arguments are checked at construction, so the forwarding methods never meet a null
        // delegate or tag.
        QueryHelper.checkNotNull(logTag, "LogTag is null!", new Object[0]);
        QueryHelper.checkNotNull(delegate, "SendListener is null!", new Object[0]);

        this.logTag = logTag;
        this.listener = delegate;
    }

    @Override
    public final void onResponse(final Object result) {
        try {
            listener.onResponse(result);
        } catch (final Throwable e) {
            Log.e(logTag, "An exception in onSuccess() handler.", e);
        }
    }

    @Override
    public final void onFailure(final Object sender, final Throwable exception) {
        try {
            listener.onFailure(sender, exception);
        } catch (final Throwable e) {
            Log.e(logTag, "An exception in onError() handler.", e);
        }
    }

    @Override
    public final void onComplete(boolean isFinal) {
        try {
            listener.onComplete(isFinal);
        } catch (final Throwable e) {
            Log.e(logTag, "An exception in onFinish() handler.", e);
        }
    }

    private String logTag;

    private ResponseListener listener;
}
