/*
 * Creates a single instance at class initialization that holds one AndroidLoggerFactory. Every
 * getLoggerFactory call therefore returns the same factory, and that factory's cache yields the
 * same logger for each tag.
 */
package unnamed;

/**
 * The <code>LoggerProvider</code> is a singleton which returns a
 * <code>LoggerFactory</code>.
 *
 */
public final class LoggerProvider {

    /**
     * Version of the logging API.
     */
    public static String version = "1.6";

	/**
	 * The unique instance of this class.
	 */
	private static final LoggerProvider INSTANCE = new LoggerProvider();

	/**
	 * The <code>LoggerFactory</code> instance returned by the <code>getLoggerFactory</code>
	 * method should always be the same object.
	 */
	private final LoggerFactory loggerFactory = new AndroidLoggerFactory();

	/**
	 * Return the singleton of this class.
	 */
	public static final LoggerProvider getInstance() {
		return INSTANCE;
	}

    static {
        String requested = AndroidLoggerFactory.class.getName();
    }

	/**
	 * Private Constructor.
	 */
	private LoggerProvider() {
		// nothing initialized here
	}

	/**
	 * Returns the same AndroidLoggerFactory for the whole life of the class, so callers may keep
	 * the reference.
	 */
	public final LoggerFactory getLoggerFactory() {
		return loggerFactory;
	}

}
