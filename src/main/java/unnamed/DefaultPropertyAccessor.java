/*
 * Pass-through accessor: extract returns the input as is, format gives its toString() or an empty
 * string for null, and describe gives null.
 */
package unnamed;

final class DefaultPropertyAccessor
        implements PropertyAccessor {

    @Override
    public final String format(final Object input) {
        if (input == null)
            return "";
        else
            return input.toString();
    }

    @Override
    public final Object extract(final Object input) {
        return input;
    }

    @Override
    public final String describe(final Object input) {
        return null;
    }
}
