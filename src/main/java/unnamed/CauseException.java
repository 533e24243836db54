/*
 * Unchecked base exception that stores its cause in its own field and returns it from getCause,
 * whichever constructor set it.
 */
package unnamed;

/**
 * Base exception class which support throwableCauses.
 */
public class CauseException extends RuntimeException {
    private Throwable cause;

    public CauseException() {
    }

    public CauseException(String message) {
        super(message);
    }

    public CauseException(Throwable cause) {
        this.cause = cause;
    }

    public CauseException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    @Override
    public void printStackTrace() {
        super.printStackTrace();
        if (getCause() != null) {
            System.err.println("Caused by -----------------------------------------------------");
            getCause().printStackTrace();
        }
    }
}
