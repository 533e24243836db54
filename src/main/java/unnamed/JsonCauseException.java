/*
 * JSONException that stores an optional cause and returns it from getCause; the one-argument
 * constructor leaves it null.
 */
package unnamed;

import org.json.JSONException;

public final class JsonCauseException extends JSONException {
    private Throwable cause;

    public JsonCauseException(String message) {
        super(message);
    }

    public JsonCauseException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
