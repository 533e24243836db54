/*
 * Marks a read that hit end of stream or was interrupted.
 */
package unnamed;

public final class StreamReadException extends SerializationException {
    public StreamReadException() {
    }

    public StreamReadException(String s, Throwable causedBy) {
        super(s, causedBy);
    }
}
