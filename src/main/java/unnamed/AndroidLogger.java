/*
 * Forwards each logging call to android.util.Log at the matching priority, using the name given at
 * construction as the tag. The formatting overloads build their text through
 * MessageFormatter.format, which fills "{}" anchors with the arguments in order; a missing second
 * argument is passed as null. Instances come from AndroidLoggerFactory, which has already cut the
 * tag to at most 23 characters.
 */
package unnamed;

import android.util.Log;

/**
 * Android implementation of Logger
 */
public final class AndroidLogger extends AbstractLogger {
    /**
     * Package-private, so loggers are obtained through AndroidLoggerFactory, which passes the
     * shortened tag. The inherited name field is the tag for every Log call in this class.
     */
    AndroidLogger(final String name) {
        this.name = name;
    }

    /**
     * Generates a Verbose log message.
     *
     * @param msg
     *            the message string to be logged
     */
    @Override
    public final void trace(final String msg) {
        // trace maps to Verbose, the lowest priority this class emits.
        Log.v(name, msg);
    }

    /**
     * Generates a Debug log message.
     *
     * @param msg
     *            the message string to be logged
     */
    @Override
    public final void debug(final String msg) {
        Log.d(name, msg);
    }

    /**
     * Generates a Debug log message using two parameters.
     *
     * @param format
     *            the format string (the template for the output components)
     * @param arg1
     *            the first replacement parameter (the first item to be
     *            formatted)
     */
    @Override
    public final void debug(final String format, final Object arg1) {
        // The missing second argument is sent as null, so the argument array always has two
        // entries. For "x={}" with 5 the first anchor takes 5, no second anchor is found, and the
        // text is "x=5". For "{} and {}" with 5 the text is "5 and null".
        Log.d(name, format(format, arg1, null));
    }

    /**
     * Generates a Debug log message using three parameters.
     *
     * @param format
     *            the format string (the template for the output components)
     * @param arg1
     *            the first replacement parameter (the first item to be
     *            formatted)
     * @param arg2
     *            the second replacement parameter (the second item to be
     *            formatted)
     */
    @Override
    public final void debug(final String format, final Object arg1,
            final Object arg2) {
        // Only the formatted text reaches Log.d. If arg2 is a Throwable, it appears only through
        // its toString, and only when an anchor is left for it; its stack trace is not logged.
        Log.d(name, format(format, arg1, arg2));
    }

    /**
     * Generates an Info log message.
     *
     * @param msg
     *            the message string to be logged
     */
    @Override
    public final void info(final String msg) {
        Log.i(name, msg);
    }

    /**
     * Generates an Info log message.
     *
     * @param format
     *            the format string (the template for the output components)
     * @param arg1
     *            the first replacement parameter (the first item to be
     *            formatted)
     */
    @Override
    public final void info(final String format, final Object arg1) {
        Log.i(name, format(format, arg1, null));
    }

    /**
     * Generates an Info log message.
     *
     * @param format
     *            the format string (the template for the output components)
     * @param arg1
     *            the first replacement parameter (the first item to be
     *            formatted)
     * @param arg2
     *            the second replacement parameter (the second item to be
     *            formatted)
     */
    @Override
    public final void info(final String format, final Object arg1,
            final Object arg2) {
        Log.i(name, format(format, arg1, arg2));
    }

    /**
     * Generates a Warn log message.
     *
     * @param msg
     *            the message string to be logged
     */
    @Override
    public final void warn(final String msg) {
        Log.w(name, msg);
    }

    /**
     * Generates a Warn log message using the specified format string and one
     * replacement parameter.
     *
     * @param format
     *            the format string (the template for the output components)
     * @param arg1
     *            the replacement parameter
     */
    @Override
    public final void warn(final String format, final Object arg1) {
        // warn has only a one-argument formatting overload, so a second "{}" in format is filled
        // with "null".
        Log.w(name, format(format, arg1, null));
    }

    /**
     * Generates an Error log message.
     *
     * @param msg
     *            the message string to be logged
     */
    @Override
    public final void error(final String msg) {
        Log.e(name, msg);
    }

    /**
     * Generates an Error log message of the specified message and throwable.
     *
     * @param msg
     *            the message string to be logged
     * @param t
     *            the exception to be logged
     */
    @Override
    public final void error(final String msg, final Throwable t) {
        // Unlike the formatting overloads, this passes the Throwable to Log.e itself, so its stack
        // trace is written with the message.
        Log.e(name, msg, t);
    }

    /**
     * The varargs gather the arguments into a fresh array for MessageFormatter.format; only the
     * message text of the result is kept.
     */
    private static String format(final String format, final Object... args) {
        return MessageFormatter.format(format, args).getMessage();
    }

}
