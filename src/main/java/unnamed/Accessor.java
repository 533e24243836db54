/*
 * Contract for a single value slot: report its type, write it with set and read it with get.
 */
package unnamed;

public interface Accessor {
    Class getType();

    void set(Object target);

    Object get();
}
