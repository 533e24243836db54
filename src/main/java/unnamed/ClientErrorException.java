/*
 * Server-reported system error that SendTask builds from an ErrorResponse flagged as a system
 * error. It keeps the type, id and message, with no cause.
 */
package unnamed;

/**
 * Системная ошибка, полученная от сервера.
 */
public final class ClientErrorException extends TypedServiceException {
    private ClientErrorException(String id, String detailedId, String message, Throwable cause) {
        super(id, detailedId, message, null);
    }

    public ClientErrorException(String id, String detailedId, String message) {
        this(id, detailedId, message, null);
    }
}
