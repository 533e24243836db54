package unnamed;

/**
 * Bindings that support conversion/validation.
 */
public interface ConvertibleBinding extends ConverterMapping {

    /**
     * @return converter
     */
    Validator getValidator();
}
