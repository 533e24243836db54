/*
 * Immutable multi-part key whose equality and hash come from its ordered component list, so it
 * works as a map key. For example, new CompositeKey("a", 1) equals another new CompositeKey("a",
 * 1).
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CompositeKey {
    private final List components;

    /**
     * The list is wrapped read-only but not copied. When the varargs array is passed in
     * explicitly, Arrays.asList is backed by it, so later writes to that array change the key.
     */
    private CompositeKey(List components) {
        QueryHelper.checkNotNull(components, "Composite key component list must not be null!", new Object[] {
        });
        this.components = Collections.unmodifiableList(components);
    }

    public CompositeKey(Object... keyComponents) {
        this(Arrays.asList(keyComponents));
    }

    @Override
    public final boolean equals(Object value) {
        // The classes must match exactly; then the lists compare element by element in order, so
        // ("a", 1) and (1, "a") differ.
        if (value != null && value.getClass() == this.getClass()) {
            CompositeKey other = (CompositeKey) value;
            return components.equals(other.components);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return components.hashCode();
    }

    @Override
    public final String toString() {
        return "Key " + components.toString();
    }
}
