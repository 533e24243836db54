/*
 * Immutable name and value pair. toString returns only the name, so string conversion shows the
 * name, never the value.
 */
package unnamed;

public final class SimpleNamedValue implements NamedValue {
    private final Object value;
    private final String name;

    public SimpleNamedValue(String name, Object value) {
        this.value = value;
        this.name = name;
    }

    public final Object getValue() {
        return this.value;
    }

    public final String getName() {
        return this.name;
    }

    public final String toString() {
        return this.name;
    }
}
