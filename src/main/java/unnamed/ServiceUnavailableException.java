package unnamed;

/**
 * Указывает на то, что сервер недоступен.
 */
public final class ServiceUnavailableException extends NetworkException {
    public ServiceUnavailableException() {
    }

    public ServiceUnavailableException(String message) {
        super(message);
    }

    /**
     * SendTask uses this for ConnectionTimeoutException and keeps the original as the cause.
     */
    public ServiceUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
