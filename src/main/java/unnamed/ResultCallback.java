/*
 * Listener that ServerCall.execute creates for each request it sends. A response goes to the
 * request's dispatcher and a failure is stored on the request. Completion wakes the waiting
 * execute call.
 */
package unnamed;

final class ResultCallback
        implements ResponseListener {
    private ServerCall owner;
    private CallState request;

    private ResultCallback(byte byte0) {

        owner = null;
        request = null;
    }

    ResultCallback(ServerCall servercall, CallState callstate1) {
        this((byte) 0);
        owner = servercall;
        request = callstate1;
    }

    @Override
    public final void onResponse(Object obj) {
        request.getDispatcher().set(obj);
    }

    @Override
    public final void onFailure(Object obj, Throwable throwable) {
        request.setError(throwable);
    }

    @Override
    public final void onComplete(boolean flag) {
        // The ServerCall lock must be held to signal its condition, and it orders this update
        // against execute's timed wait.
        owner.lock.lock();
        try {
            request.markDone(true);
            // Set on every completion, so execute sees the error, or null, of the request that
            // completed most recently.
            owner.error = request.getError();
            // будит ожидающий поток при неудаче или когда успешны все вызовы
            if (!flag || owner.isAllSuccessful())
                owner.responded.signal();
        } finally {
            owner.lock.unlock();
        }
    }
}
