/*
 * Unchecked failure to reach the server. SendTask uses it for lost and other connection errors;
 * subclasses mark timeouts and required upgrades.
 */
package unnamed;

/**
 * Исключение возникает при неудачной попытке связаться с сервером.
 */
public class NetworkException extends ServiceException {

    public NetworkException() {
    }

    public NetworkException(String detailMessage) {
        super(detailMessage);
    }

    public NetworkException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NetworkException(Throwable throwable) {
        super(throwable);
    }
}
