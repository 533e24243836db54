/*
 * Serialises ATM service calls onto one worker thread and collapses duplicates by callback id.
 * pendingCalls is shared with AtmQueueWorker under lock, and notEmpty wakes the worker after each
 * add.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import com.welrotec.android.invocation.callback.CallbackInvocation;
import com.welrotec.android.invocation.callback.InvocationListener;

public class AtmRequestQueue implements InvocationListener {
    /**
     * Volatile because the worker clears it outside the lock.
     */
    volatile QueuedCall runningCall;
    LinkedList pendingCalls;
    Lock lock;
    Condition notEmpty;
    private AtmQueueWorker worker;

    public AtmRequestQueue() {
        this.pendingCalls = new LinkedList();
        this.lock = new ReentrantLock();
        this.notEmpty = this.lock.newCondition();
        this.worker = new AtmQueueWorker(this);
        this.worker.start();
    }

    public final void dispatch(CallbackInvocation call) {
        QueuedCall queuedCall = new QueuedCall(this, call);
        // onStart runs on the dispatching thread, before the call is queued.
        queuedCall.getMethodCallback().onStart();
        this.lock.lock();

        try {
            QueuedCall found = null;
            Iterator iterator = this.pendingCalls.iterator();

            while(iterator.hasNext()) {
                QueuedCall pendingCall = (QueuedCall)iterator.next();
                if(!pendingCall.isCancelled() && pendingCall.isSameCallback(queuedCall)) {
                    found = pendingCall;
                    break;
                }
            }

            if(found == null && queuedCall.isSameCallback(this.runningCall)) {
                found = this.runningCall;
            }

            // A duplicate "update" call cancels itself and leaves the earlier one in charge. Any
            // other duplicate cancels the earlier call if it has not started, so the newest wins.
            // The new call is queued either way, so even a cancelled one gets onFinish from the
            // worker.
            if(found != null) {
                if("update".equals(queuedCall.getMethodCallback().getId())) {
                    queuedCall.cancel();
                } else if(!found.isStarted()) {
                    found.cancel();
                }
            }

            this.pendingCalls.add(queuedCall);
            this.notEmpty.signal();
        } finally {
            this.lock.unlock();
        }

    }
}
