/*
 * Base for a restartable background worker. start launches a new thread that calls doWork
 * repeatedly until the thread is interrupted. The lifecycle is tracked in a volatile state field,
 * and setRunning and setStopped call notifyAll on the instance so threads waiting on its monitor
 * can see changes.
 */
package unnamed;

import java.io.InterruptedIOException;

public abstract class WorkerThread implements Runnable {

    public WorkerThread() {
        log = Loggers.getLogger(WorkerThread.class);
        state = WorkerState.CREATED;
    }

    protected final void setThreadName(String name) {
        threadName = name;
    }

    protected final void setDaemon(boolean daemon) {
        this.daemon = daemon;
    }

    public final synchronized void start() {
        // The condition passed allows starting only from CREATED or STOPPED, so a stopped worker
        // can be started again on a fresh Thread.
        DelegatingSerializer.checkState(state == WorkerState.CREATED || state == WorkerState.STOPPED, "Thread worker already started.", new Object[0]);
        state = WorkerState.STARTING;
        // The daemon flag and name must be set before start, since they are copied onto the thread
        // only here.
        thread = new Thread(this);
        thread.setDaemon(daemon);
        if (threadName != null) {
            thread.setName(threadName);
        }
        thread.start();
    }

    @Override
    public final void run() {
        try {
            // keeps the InterruptedIOException handler below legal for the compiler
            if (false) {
                throw (InterruptedIOException) null;
            }
            log.error("Thread '{}' started.", Thread.currentThread().getName());
            // State becomes RUNNING only once the new thread is actually executing, not when start
            // returns.
            setRunning();
            // doWork should return regularly or throw InterruptedException, since the interrupt
            // flag is checked only between calls.
            while (!Thread.currentThread().isInterrupted()) {
                doWork();
            }
        } catch (InterruptedException e) {
            // These catch blocks write state without holding the lock, which is why the field is
            // volatile.
            state = WorkerState.STOPPING;
            log.info("Thread '{}' interrupted.", Thread.currentThread().getName());
            // The interrupt flag is restored so code higher up the thread's stack can still see
            // it.
            Thread.currentThread().interrupt();
        } catch (InterruptedIOException intrIOEx) {
            state = WorkerState.STOPPING;
            log.info("Thread '{}' interrupted.", Thread.currentThread().getName());
            Thread.currentThread().interrupt();
        } catch (Throwable th) {
            // Other throwables are logged and handed to DatabaseConfig.rethrowUnchecked, and the
            // finally block still runs afterward.
            state = WorkerState.STOPPING;
            log.error("Fatal error in thread. Thread terminated ", th);
            DatabaseConfig.rethrowUnchecked(th);
        } finally {
            // On every exit path the state ends as STOPPED, which allows start to be called again.
            cleanup();
            setStopped();
            log.error("Thread '{}' finished.", Thread.currentThread().getName());
        }
    }

    protected abstract void doWork() throws InterruptedException;

    private void cleanup() {
    }

    private synchronized void setStopped() {
        state = WorkerState.STOPPED;
        notifyAll();
    }

    private synchronized void setRunning() {
        state = WorkerState.RUNNING;
        notifyAll();
    }

    private Logger log;
    private volatile WorkerState state;
    private String threadName;
    private boolean daemon;
    private Thread thread;
}
