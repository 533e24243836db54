/*
 * LoggerFactory that ignores the requested name and always returns the shared NopLogger.INSTANCE,
 * so all logging through it is discarded.
 */
package unnamed;

/** NopLoggerFactory is an implementation of {@link LoggerFactory} returning
 * the only instance of {@link NopLogger}.
 *
 *
 */
public final class NopLoggerFactory implements LoggerFactory {

    /**
     * Always return the NopLogger instance.
     */
    @Override
    public final Logger getLogger(final String name) {
        return NopLogger.INSTANCE;
    }

}
