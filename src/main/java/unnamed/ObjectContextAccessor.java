/*
 * Reads and writes one named field of a context object chosen at run time. The field's type is
 * resolved once from the owning class when the accessor is created. setContext must be called
 * before get or set, because both check the context with checkNotNull first.
 */
package unnamed;

public final class ObjectContextAccessor extends BaseAccessor implements ContextAccessor {
    /**
     * Mutable, so one accessor can be pointed at different objects of the same class in turn.
     */
    private Object context;
    private String name;

    private ObjectContextAccessor(Class contextType, String name) {
        super(FieldAccessor.getFieldType(contextType, name));
        this.name = name;
    }

    /**
     * The accessor starts with no context; call setContext before any get or set.
     */
    public static ObjectContextAccessor create(Class objectType, String fieldName) {
        return new ObjectContextAccessor(objectType, fieldName);
    }

    @Override
    public final void set(Object value) {
        DelegatingSerializer.checkNotNull(context, "Context object isn't set!", new Object[] {
        });
        FieldAccessor.setValue(context, name, value);
    }

    @Override
    public final Object get() {
        DelegatingSerializer.checkNotNull(context, "Context object was not set!", new Object[] {
        });
        return FieldAccessor.getValue(context, name);
    }

    @Override
    public final void setContext(Object context) {
        this.context = context;
    }
}
