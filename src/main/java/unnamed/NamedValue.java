/*
 * Serializable pair of a name and an arbitrary value.
 */
package unnamed;

import java.io.Serializable;

public interface NamedValue extends Serializable {
    Object getValue();

    String getName();
}
