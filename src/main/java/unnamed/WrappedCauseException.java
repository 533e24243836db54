/*
 * CauseException subclass that wraps another throwable together with a message.
 */
package unnamed;

public final class WrappedCauseException extends CauseException {
    public WrappedCauseException() {
    }

    public WrappedCauseException(String message, Throwable causedBy) {
        super(message, causedBy);
    }
}
