package unnamed;

/**
 * Bindings that support conversion/validation.
 */
public interface ConvertibleBinding extends Binding {

    /**
     * @return converter
     */
    Formatter2 getConverter2();
}
