/*
 * Runs AtmRequestQueue calls one at a time. doWork takes the next call under the queue lock and
 * records it as running, then invokes it outside the lock and reports the outcome to its
 * MethodCallback.
 */
package unnamed;

final class AtmQueueWorker extends WorkerThread {
    private AtmRequestQueue queue;

    AtmQueueWorker(AtmRequestQueue queue) {
        this.queue = queue;
        this.setThreadName("AtmServiceQueue");
        this.setDaemon(false);
    }

    protected final void doWork() throws InterruptedException {
        QueuedCall queuedCall = null;

        try {
            this.queue.lock.lock();
            if(this.queue.pendingCalls.isEmpty()) {
                this.queue.notEmpty.await();
            }

            // The wait is guarded by a single emptiness check, so a wakeup that finds nothing
            // queued yields null here and doWork returns.
            queuedCall = (QueuedCall)this.queue.pendingCalls.poll();
            if(queuedCall == null) {
                return;
            }

            if(!queuedCall.isCancelled()) {
                queuedCall.markStarted();
                this.queue.runningCall = queuedCall;
            }
        } finally {
            this.queue.lock.unlock();
        }

        try {
            // Cancelled calls skip the invocation but still reach the finally block, so their
            // callback also gets onFinish.
            if(!queuedCall.isCancelled()) {
                CallbackInvocationImpl invocation = new CallbackInvocationImpl(queuedCall.getCallback().getTarget(), queuedCall.getCallback().getMethod(), queuedCall.getCallback().getArgs());
                Object result = invocation.call();
                queuedCall.getMethodCallback().onSuccess(result);
            }
        } catch (Throwable error) {
            queuedCall.getMethodCallback().onError(error);
        } finally {
            this.queue.runningCall = null;
            queuedCall.getMethodCallback().onFinish();
        }

    }
}
