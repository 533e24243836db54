/*
 * Wraps one CallbackInvocation with cancelled and started flags. Both the dispatching thread and
 * the worker thread read these flags, so they are volatile.
 */
package unnamed;

import com.welrotec.android.invocation.callback.CallbackInvocation;
import com.welrotec.android.invocation.callback.MethodCallback;

final class QueuedCall {
    private volatile boolean cancelled = false;
    private volatile boolean started = false;
    private CallbackInvocation callback;

    QueuedCall(AtmRequestQueue queue, CallbackInvocation callback) {
        this.callback = callback;
    }

    public final CallbackInvocation getCallback() {
        return this.callback;
    }

    public final void cancel() {
        this.cancelled = true;
    }

    public final boolean isCancelled() {
        return this.cancelled;
    }

    /**
     * Two calls match when their MethodCallback ids are equal, compared null-safely. A null
     * argument never matches, which lets dispatch pass runningCall when nothing is running.
     */
    public final boolean isSameCallback(QueuedCall queuedCall) {
        return queuedCall != null && DatabaseConfig.equalsNullSafe(queuedCall.getMethodCallback().getId(), this.getMethodCallback().getId());
    }

    public final MethodCallback getMethodCallback() {
        return this.callback.getCallback();
    }

    public final boolean isStarted() {
        return this.started;
    }

    public final void markStarted() {
        this.started = true;
    }
}
