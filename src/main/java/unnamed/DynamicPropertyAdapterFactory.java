/*
 * Hands out DynamicModelValueAdapter accessors for property paths, in one of two modes fixed by
 * the constructor. Built from a MetaType, the factory types each adapter from the property's
 * metadata and sets no context. Built from a DynamicModel, it reads the model's current value and
 * binds the adapter to that model.
 */
package unnamed;

import ru.drasanor.mobilebanking.dynamic.meta.MetaProperty;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.meta.SimpleTypes;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

/**
 * Creates accessors for the properties of a DynamicModel. Typed by the meta type's simple property
 * types, or, made for a model, by the class of the model's current value; Object otherwise.
 */
public final class DynamicPropertyAdapterFactory implements PropertyAdapterFactory {

    /**
     * Exactly one of these two fields is set, by whichever constructor ran; createAdapter picks
     * its mode by testing model for null.
     */
    private MetaType metaType;
    private DynamicModel model;

    public DynamicPropertyAdapterFactory(MetaType metaType) {
        QueryHelper.checkNotNull(metaType, "Can't create DynamicPropertyAdapterFactory with null metaType!");
        this.metaType = metaType;
    }

    public DynamicPropertyAdapterFactory(DynamicModel model) {
        QueryHelper.checkNotNull(model, "Can't create DynamicPropertyAdapterFactory with null model!");
        this.model = model;
    }

    @Override
    public Accessor createAdapter(String propertyPath) {
        if (model == null) {
            return new DynamicModelValueAdapter(propertyPath, typeOf(metaType.findProperty(propertyPath)));
        }
        // The type comes from the value at the moment of creation and later values don't change
        // it; a null value gives Object, a String value gives String.
        Object value = model.getValue(propertyPath);
        DynamicModelValueAdapter adapter =
                new DynamicModelValueAdapter(propertyPath, value == null ? Object.class : value.getClass());
        // Only adapters made for a model get a context here; adapters built from metadata come
        // back without one.
        adapter.setContext(model);
        return adapter;
    }

    private static Class typeOf(MetaProperty property) {
        // A path that findProperty can't resolve (null), an array property or a non-simple
        // property all fall back to Object.
        if (property != null && !property.isArray() && SimpleTypes.isSimpleProperty(property)) {
            return SimpleTypes.forName(property.getType());
        }
        return Object.class;
    }
}
