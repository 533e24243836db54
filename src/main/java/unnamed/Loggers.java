/*
 * The logger is named after the class's fully qualified name, and each call fetches the factory
 * from the provider singleton again instead of keeping it.
 */
package unnamed;

/**
 * Static access to the loggers of the <code>LoggerFactory</code> that
 * <code>LoggerProvider</code> holds.
 */
public final class Loggers {

    private Loggers() {
    }

    public static Logger getLogger(Class clazz) {
        return LoggerProvider.getInstance().getLoggerFactory().getLogger(clazz.getName());
    }
}
