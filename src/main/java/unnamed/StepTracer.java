/*
 * Per-thread debug helper that prefixes log lines with a tag and the constructing thread's id and
 * records named millisecond checkpoints for timing. checkpoint must come before elapsedSince for
 * the same id. Static closeQuietly overloads close resources and ignore close failures.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class StepTracer {

    private String logTag;

    /**
     * Captured once at construction, so it shows the creating thread even when logging comes from
     * another thread.
     */
    private String stepTracerId; // Thread ID.

    private String prefix; // Log message prefix.

    private Map<String, Long> checkpoints;

    public StepTracer() {
    }

    public StepTracer(String logTag, String prefix) {
        this(logTag, String.valueOf(Thread.currentThread().getId()), prefix);
    }

    private StepTracer(String logTag, String stepTracerId, String prefix) {
        super();

        // The map is created before the null checks.
        checkpoints = new HashMap<String, Long>();

        QueryHelper.checkNotNull(logTag, "logTag is null!");
        QueryHelper.checkNotNull(stepTracerId, "StepTracer id must not be null!");
        QueryHelper.checkNotNull(prefix, "prefix is null!");

        this.logTag = logTag;
        this.stepTracerId = stepTracerId;
        this.prefix = prefix;
    }

    public final StepTracer logDebug(String message, Object... args) {
        Log.d(logTag, formatMessage(message, args));
        return this;
    }

    public final StepTracer logError(Throwable t, String message, Object... args) {
        Log.e(logTag, formatMessage(message, args), t);
        return this;
    }

    public final String formatMessage(String message, Object... args) {
        // Example: prefix "Net", id "12", message "got %d" with arg 3 gives "[Net] [12] got 3".
        return String.format("[%s] [%s] %s", prefix, stepTracerId, String.format(message, args));
    }

    public final StepTracer checkpoint(String checkpointId) {
        // Each checkpoint id may be recorded only once per tracer.
        QueryHelper.checkState(!checkpoints.containsKey(checkpointId),
            "Checkpoint '%s' already exists.", checkpointId);
        checkpoints.put(checkpointId, System.currentTimeMillis());
        return this;
    }

    public final long elapsedSince(String checkpointId) {
        // The time is taken before the check so that the check's cost is not counted.
        long now = System.currentTimeMillis();
        QueryHelper.checkState(checkpoints.containsKey(checkpointId),
            "Checkpoint '%s' doesn't exist.", checkpointId);
        // Example: a checkpoint set at 1000 and a call at 1250 return 250 ms.
        return now - checkpoints.get(checkpointId);
    }
    
    /**
     * Null is allowed; ConnectionException from close is swallowed.
     */
    public static void closeQuietly(HttpPostRequest request) {
        try {
            if (request != null) {
                request.close();
            }
        } catch (ConnectionException e) {
            // do nothing.
        }
    }

    /**
     * Null is allowed; IOException from close is swallowed.
     */
    public static void closeQuietly(InputStream inputStream) {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            // do nothing.
        }
    }

    public static void closeQuietly(OutputStream outputStream) {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            // do nothing.
        }
    }
}
