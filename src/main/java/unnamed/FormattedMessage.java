/*
 * Carries the text produced by MessageFormatter; getMessage returns the pattern passed to the
 * constructor, unchanged.
 */
package unnamed;

/**
 * Holds the results of formatting done by {@link MessageFormatter}.
 */
final public class FormattedMessage {

    static {
        new FormattedMessage(null);
    }

    private String message;

    public final String getMessage() {
        return message;
    }

    public FormattedMessage (String pattern) {
        this(pattern, null, null);
    }

    public FormattedMessage (String pattern, Object[] argArray,
                             Throwable throwable) {
        this.message = pattern;
        // A throwable is accepted only together with at least one argument; a null or empty array
        // raises IllegalStateException. MessageFormatter passes a throwable only when it took it
        // from the last argument, so its array is never empty in that case.
        if (throwable != null) {
            if(argArray == null || argArray.length == 0) {
                throw new IllegalStateException("non-sensical empty or null argument array");
            }
            final int trimmedCopyLength = argArray.length - 1;
            Object[] trimmedCopy = new Object[trimmedCopyLength];
            System.arraycopy(argArray, 0, trimmedCopy, 0, trimmedCopyLength);
        }
    }
}
