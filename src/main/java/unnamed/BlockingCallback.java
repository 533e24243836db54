/*
 * Turns the asynchronous ResponseListener callbacks into a blocking call. onResponse or onFailure
 * stores its outcome and releases a one-shot latch. awaitResult waits on that latch for a bounded
 * time, then returns the stored result or rethrows the stored error. The latch starts at 1 and is
 * never recreated, so each instance serves a single call.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BlockingCallback
        implements ResponseListener {

    public BlockingCallback(final String serviceName) {
        this.tag = serviceName;
        latch = new CountDownLatch(1);
        succeeded = false;
    }

    @Override
    public final void onResponse(final Object result) {
        this.result = result;
        succeeded = true;
        // The count-down comes after the fields are written, so a thread released from await sees
        // the result and the success flag that were just set.
        latch.countDown();
    }

    @Override
    public final void onFailure(final Object sender, final Throwable exception) {
        this.succeeded = false;
        this.error = exception;
        this.latch.countDown();
    }

    @Override
    public final void onComplete(boolean isFinal) {
    }

    public final Object awaitResult(long timeout) {
        try {
            // The wait is in milliseconds, and a timeout turns into ServiceUnavailableException
            // carrying the service tag. A timeout of 0 or less returns at once unless a callback
            // has already run.
            if (!this.latch.await(timeout, TimeUnit.MILLISECONDS))
                throw new ServiceUnavailableException(this.tag);

            if (!this.succeeded)
                DatabaseConfig.rethrowUnchecked(this.error);

            return result;
        } catch (final InterruptedException ie) {
            throw new NetworkException("Call to server has been interrupted.", ie);
        }
    }

    private CountDownLatch latch;

    private String tag;

    private boolean succeeded;

    private Object result;

    private Throwable error;
}
