package unnamed;

/**
 * ViewBinder calls this once per bound property to get the model-side adapter.
 */
public interface PropertyAdapterFactory {

    /**
     * Creates a {@link Accessor} instance for the specified property path.
     *
     * @param propertyPath the property path
     * @return the created Accessor
     */
    Accessor createAdapter(String propertyPath);

}
