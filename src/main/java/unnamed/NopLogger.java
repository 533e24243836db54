/*
 * Logger that discards every call: it formats nothing and writes nothing, although arguments are
 * still evaluated by the caller. One shared instance, INSTANCE, is handed out by both
 * NopLoggerFactory and RecordingLoggerFactory. getName reports "NOP" whatever name was requested.
 */
package unnamed;

/** NopLogger is a Logger which does nothing.
 * 
 * 
 */
public final class NopLogger extends AbstractLogger {

    public static final NopLogger INSTANCE = new NopLogger();

    /**
     * Necessary to avoid instantiation.
     */
    protected NopLogger() {
    }

    @Override
    public final String getName() {
        return "NOP";
    }

    @Override
    public final void trace(final String message) {
    }

    @Override
    public final void debug(final String message) {
    }

    @Override
    public final void debug(final String message, final Object p0) {
    }

    @Override
    public final void debug(final String message, final Object p0, final Object p1) {
    }

    @Override
    public final void info(final String message) {
    }

    @Override
    public final void info(final String message, final Object p0) {
    }

    @Override
    public final void info(final String message, final Object p0, final Object p1) {
    }

    @Override
    public final void warn(final String message) {
    }

    @Override
    public final void warn(final String message, final Object p0) {
    }

    @Override
    public final void error(final String message) {
    }

    /**
     * The Throwable is discarded too; nothing reaches Log or standard error.
     */
    @Override
    public final void error(final String message, final Throwable t) {
    }

}
