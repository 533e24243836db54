/*
 * Reads and writes one keyed value of a DynamicModel supplied later through setContext. The key is
 * fixed at construction while the model can be swapped, so one adapter can serve several models in
 * turn; get and set fail the null check until a model is given.
 */
package unnamed;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

/**
 * Value adapter for dynamic model properties.
 */
public final class DynamicModelValueAdapter extends BaseAccessor implements ContextAccessor {

    private String key;
    private DynamicModel model;

    /**
     * Constructor.
     *
     * @param key   key
     * @param clazz type
     */
    public DynamicModelValueAdapter(String key, Class clazz) {
        super(clazz);
        this.key = key;
    }

    /**
     * Any context that is not a DynamicModel fails here with ClassCastException; a null context is
     * stored and then trips the check in get and set.
     */
    @Override
    public void setContext(Object context) {
        model = (DynamicModel) context;
    }

    @Override
    public void set(Object value) {
        QueryHelper.checkNotNull(model, "Context object should be provided before using DynamicValueAdapter!");
        model.setValue(key, value);
    }

    @Override
    public Object get() {
        QueryHelper.checkNotNull(model, "Context object should be provided before using DynamicValueAdapter!");
        return model.getValue(key);
    }
}
