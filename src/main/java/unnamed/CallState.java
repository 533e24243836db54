/*
 * Holds the state of one call. The result, handler and dispatcher are fixed at construction. The
 * error and the done flag are mutable, and reset() clears them so the object can be reused for
 * another attempt.
 */
package unnamed;

public final class CallState {

    private Throwable error;

    private volatile boolean done;

    private Object result;

    private SendParams handler;

    private Accessor dispatcher;

    public CallState(final Object result, final SendParams handler, final Accessor dispatcher) {
        this.result = result;
        this.handler = handler;
        this.dispatcher = dispatcher;
    }

    public final Object getResult() {
        return result;
    }

    public final SendParams getHandler() {
        return handler;
    }

    public final Accessor getDispatcher() {
        return dispatcher;
    }


    /**
     * Only the error and completion flag are cleared; result, handler and dispatcher keep the
     * values given to the constructor.
     */
    public final void reset() {
        error = null;
        done = false;
    }

    public final Throwable getError() {
        return error;
    }

    public final void setError(final Throwable error) {
        this.error = error;
    }

    public final boolean isDone() {
        return done;
    }

    public final void markDone(final boolean flag) {
        done = flag;
    }

    /**
     * Success needs both completion and no recorded error, so done=true with any non-null error
     * gives false, and an error set before markDone(true) also gives false.
     */
    public final boolean isSuccessful() {
        return done && error == null;
    }
}
