package unnamed;

/**
 * A Converter that also converts a value back.
 */
public interface ValueConverter extends Converter {
    Object convertBack(Object target);
}
