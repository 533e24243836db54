package unnamed;

/**
 * A Converter that also offers apply on a target object.
 */
public interface ValueConverter extends Converter {
    Object apply(Object target);
}
