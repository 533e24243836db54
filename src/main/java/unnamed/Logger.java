/*
 * Logging facade. error, info and debug take a message or a format with one or two arguments, warn
 * takes up to one argument, and trace takes only a message. error also accepts a Throwable.
 */
package unnamed;

public interface Logger {
    String getName();

    void error(String message);

    void error(String format, Object arg);

    void error(String format, Object firstArg, Object secondArg);

    void error(String message, Throwable throwable);

    void info(String message);

    void info(String format, Object arg);

    void info(String format, Object firstArg, Object secondArg);

    void debug(String message);

    void debug(String format, Object arg);

    void debug(String format, Object firstArg, Object secondArg);

    void trace(String message);

    void warn(String message);

    void warn(String format, Object arg);
}
