package unnamed;

/**
 * Simple, immutable wrapper around a static value.
 */
public final class StaticValueModel extends BaseAccessor {

    private Object value;

    /**
     * Constructor.
     *
     * @param value value
     */
    public StaticValueModel(Object value) {
        // The type is the runtime class of the value. A null value gives a null type.
        super(value == null ? null : value.getClass());
        this.value = value;
    }

    @Override
    public void set(Object value) {
        // Writes always fail. This model only ever supplies its fixed value.
        throw new UnsupportedOperationException("Can't sen value to StaticValueModel");
    }

    @Override
    public Object get() {
        return this.value;
    }
}
