/*
 * Unchecked root of the exchange exceptions. SendTask also wraps any unexpected throwable in it
 * with the generic unavailable message.
 */
package unnamed;

/**
 * Базовое исключение обмена с сервером.
 */
public class ServiceException extends RuntimeException {

    public ServiceException() {
    }

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServiceException(Throwable cause) {
        super(cause);
    }
}
