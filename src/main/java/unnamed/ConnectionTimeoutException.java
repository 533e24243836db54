/*
 * Signals a timed-out connection; as a ConnectionException it is also caught by handlers of the
 * base type.
 */
package unnamed;

public final class ConnectionTimeoutException extends ConnectionException {

    /**
     * Offers a bare form and a message with the wrapped cause.
     */
    public ConnectionTimeoutException()
    {
        super();
    }

    public ConnectionTimeoutException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

}
