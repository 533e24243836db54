/*
 * Unchecked exception for serialization failures, carrying an optional message and cause through
 * CauseException.
 */
package unnamed;

public class SerializationException extends CauseException {
    public SerializationException() {
    }

    public SerializationException(String s) {
        super(s);
    }

    public SerializationException(Throwable throwableCause) {
        super(throwableCause);
    }

    public SerializationException(String s, Throwable throwableCause) {
        super(s, throwableCause);
    }
}
