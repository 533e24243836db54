package unnamed;

/**
 * Marker for {@link InjectService#type()}: use the field's declared type.
 */
public final class DefaultType {
}
