package unnamed;

/**
 * ViewBinder calls this once per bound property to get the model-side adapter.
 */
public interface PropertyAdapterFactory {

    /**
     * Creates a {@link PropertyAdapter} instance for the specified property path.
     *
     * @param propertyPath the property path
     * @return the created PropertyAdapter
     */
    PropertyAdapter createAdapter(String propertyPath);

}
