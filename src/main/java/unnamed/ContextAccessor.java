/*
 * Accessor whose get and set act on an object supplied beforehand through setContext.
 */
package unnamed;

public interface ContextAccessor extends Accessor {
    void setContext(Object context);
}
