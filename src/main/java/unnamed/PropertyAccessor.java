/*
 * Contract for reading a value from an object, rendering it as text and giving a description,
 * which may be null.
 */
package unnamed;

public interface PropertyAccessor {

    String describe(final Object obj);

    String format(final Object obj);

    Object extract(final Object obj);
}
