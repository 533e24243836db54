package unnamed;

/**
 * Исключение, которое бросается при ошибках в работе с хранилищем.
 */
public final class StorageException extends RuntimeException {

    /**
     * This exception is unchecked, so storage methods report I/O errors without a throws clause.
     */
    public StorageException()
    {
    }

    public StorageException(final String message)
    {
        super(message);
    }

    public StorageException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

    public StorageException(final Throwable cause)
    {
        super(cause);
    }

}
