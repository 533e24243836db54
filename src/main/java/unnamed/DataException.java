/*
 * Unchecked exception for data-layer failures, optionally wrapping a cause.
 */
package unnamed;

public final class DataException extends RuntimeException {

    public DataException(Throwable cause) {
        super(cause);
    }

    public DataException() {
    }
}
