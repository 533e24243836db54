/*
 * A ConnectionException subtype that callers can catch on its own; it adds no fields or behaviour.
 */
package unnamed;

public final class HttpServerErrorException extends ConnectionException {

    /**
     * Offers only a bare form and a message without a cause.
     */
    public HttpServerErrorException()
    {
        super();
    }

    public HttpServerErrorException(final String message)
    {
        super(message);
    }

}
