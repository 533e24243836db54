/*
 * Factory contract that returns a Logger for a given name.
 */
package unnamed;

public interface LoggerFactory {
    Logger getLogger(String name);
}
