/*
 * Root of the connection failure exceptions, offering the four usual constructor forms (none,
 * message, message with cause, cause), which pass straight to CauseException.
 */
package unnamed;

/**
 * Базовое исключение сетевого соединения.
 */
public class ConnectionException extends CauseException {

    /**
     * This is the common parent of the timeout, no-connection and server-error exceptions, so one
     * catch covers them all.
     */
    public ConnectionException()
    {
        super();
    }

    public ConnectionException(final String message)
    {
        super(message);
    }

    public ConnectionException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

    public ConnectionException(final Throwable cause)
    {
        super(cause);
    }

}
