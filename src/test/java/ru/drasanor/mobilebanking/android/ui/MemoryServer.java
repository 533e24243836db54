/*
 * A test messenger that each scenario subclasses by implementing answer, which maps a request to
 * its response. install puts this instance into the application's requestExecutor field and makes
 * Robolectric's paused AsyncTask run tasks on the submitting thread. call records each request and
 * answers it synchronously. send runs call on a new thread and reports the outcome to the
 * listener, so screens receive responses off the main thread, as they would over the network.
 */
package ru.drasanor.mobilebanking.android.ui;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;

import unnamed.MessageSender;
import unnamed.ResponseListener;
import unnamed.SendParams;

/**
 * The application's messenger for a test: answers each request from memory (send answers on its
 * own thread, as the network messenger does) and keeps the requests it got. Tasks run at once.
 */
public abstract class MemoryServer implements MessageSender {

    /**
     * Every request passed to call, in arrival order, including those that had no answer; entries
     * are added only inside the synchronized call.
     */
    public final List<Object> requests = new ArrayList<Object>();

    /**
     * Returns the response for a request, or null when the scenario has none; call turns null into
     * an error.
     */
    protected abstract Object answer(Object request);

    /**
     * Must run before the application sends anything, because it replaces requestExecutor on the
     * current application instance.
     */
    public final MemoryServer install() {
        set(MobileBankingApplication.getInstance(), "requestExecutor", this);
        // Runnable::run executes each AsyncTask right away on the thread that submits it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return this;
    }

    @Override
    public final synchronized Object call(Object request, SendParams params) {
        // Synchronized, so requests from several send threads are recorded and answered one at a
        // time.
        requests.add(request);
        Object response = answer(request);
        // A null answer means the scenario did not expect this request; send's catch reports the
        // exception as a failure, and a direct caller gets it thrown.
        if (response == null) {
            throw new IllegalArgumentException("Unexpected request " + request);
        }
        return response;
    }

    @Override
    public final void send(Object request, ResponseListener listener) {
        send(request, listener, new SendParams());
    }

    @Override
    public final void send(final Object request, final ResponseListener listener, final SendParams params) {
        // Each send gets its own thread, so the listener is always called off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // onComplete(true) follows only a delivered response; any RuntimeException,
                    // whether from answer or from onResponse itself, leads to onFailure and
                    // onComplete(false).
                    listener.onResponse(call(request, params));
                    listener.onComplete(true);
                } catch (RuntimeException e) {
                    listener.onFailure(request, e);
                    listener.onComplete(false);
                }
            }
        }).start();
    }

    public static MobileBankingApplication app() {
        return (MobileBankingApplication) RuntimeEnvironment.getApplication();
    }

    /** Sets a private field, as the serializer does for the protocol beans. */
    public static void set(Object target, String name, Object value) {
        try {
            Class<?> type = target.getClass();
            Field field = null;
            // Walks from the target's class up through its superclasses, so fields declared in a
            // parent class are found too; going past the topmost class rethrows
            // NoSuchFieldException.
            while (field == null) {
                try {
                    field = type.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    type = type.getSuperclass();
                    if (type == null) {
                        throw e;
                    }
                }
            }
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            // Reflection failures, including a field found in no class, surface as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
