/*
 * Bundles static argument and state checks with per-call database session handling. Each query is
 * wrapped as a SessionCallback and run against a session that is opened fresh and closed
 * afterward.
 */
package unnamed;

import java.util.List;

public class QueryHelper {

    public QueryHelper() {
    }

    /**
     * The message is a String.format pattern, so "%s" placeholders are filled from args only when
     * the check fails.
     */
    public static void checkArgument(boolean expression, String message, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    /**
     * execute and query need this constructor, because the no-arg one leaves the store null.
     */
    public QueryHelper(EntityStore database) {
        this.database = database;
    }

    public static void checkFalse(boolean expression, String errorMessage, Object... args) {
        checkArgument(!expression, errorMessage, args);
    }

    public final Object execute(SessionCallback callback) {
        // A new session is opened on every call, so separate calls share no session state.
        DatabaseSession session = database.createDescriptor().openSession(database.getContext());
        try {
            return callback.execute(session);
        } finally {
            // The finally block closes the session even when the callback throws, and the
            // exception still propagates.
            session.close();
        }
    }

    public static void checkNotNull(Object reference, String errorMessage, Object... args) {
        checkArgument(reference != null, errorMessage, args);
    }

    /**
     * Equality is decided by FileStorage.areEqual, not by a direct equals call.
     */
    public static void checkEqual(Object actual, Object expected, String errorMessage, Object... args) {
        checkArgument(FileStorage.areEqual(actual, expected), errorMessage, args);
    }

    /**
     * Like checkArgument but throws IllegalStateException, for checks on object state rather than
     * input.
     */
    public static void checkState(boolean expression, String errorMessage, Object... args) {
        if (!expression) {
            throw new IllegalStateException(String.format(errorMessage, args));
        }
    }

    public final List query(Class modelClass, String where, String args[], String groupBy, String having, String orderBy, String limit) {
        // The cast expects the session's query to return a List.
        return (List) execute(new QueryAction(this, modelClass, where, args, groupBy, having, orderBy, limit));
    }

    private EntityStore database;

}
