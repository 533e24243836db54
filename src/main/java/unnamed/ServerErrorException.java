/*
 * Server application error that SendTask builds from a non-system ErrorResponse. Its type lets
 * callers such as SendTask detect session loss.
 */
package unnamed;

/**
 * Серверная ошибка приложения, дошедшая до клиента.
 */
public final class ServerErrorException extends TypedServiceException {
    private ServerErrorException(String type, String id, String message, Throwable cause) {
        super(type, id, message, null);
    }

    public ServerErrorException(String type, String id, String message) {
        this(type, id, message, null);
    }

    @Override
    public final String getType() {
        return super.getType();
    }

    /**
     * The argument is the receiver of equals, so passing null throws NullPointerException.
     */
    public final boolean isType(String error) {
        return error.equals(super.getType());
    }
}
