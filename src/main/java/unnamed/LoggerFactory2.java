package unnamed;

/**
 * Static access to the loggers of the <code>LoggerFactory</code> that
 * <code>LoggerProvider</code> holds.
 */
public final class LoggerFactory2 {

    private LoggerFactory2() {
    }

    public static Logger getLogger(Class clazz) {
        return LoggerProvider.getInstance().getLoggerFactory().getLogger(clazz.getName());
    }
}
