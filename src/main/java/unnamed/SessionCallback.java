/*
 * Work unit run against an open session that returns any result.
 */
package unnamed;

public interface SessionCallback {
    Object execute(DatabaseSession session);
}
