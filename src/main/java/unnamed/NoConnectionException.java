/*
 * A ConnectionException subtype that callers can catch on its own; it adds no fields or behaviour.
 */
package unnamed;

public final class NoConnectionException extends ConnectionException {

    /**
     * Offers only a bare form and a message with its cause.
     */
    public NoConnectionException()
    {
        super();
    }

    public NoConnectionException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

}
