/*
 * Creates one MetaPropertyAdapter per property path, all sharing the same MetaType and the
 * factory's suffix.
 */
package unnamed;

import ru.drasanor.mobilebanking.dynamic.meta.MetaType;

public final class MetaPropertyAdapterFactory implements PropertyAdapterFactory {

    private MetaType metaType;
    private String suffix;

    public MetaPropertyAdapterFactory(MetaType metaType) {
        QueryHelper.checkNotNull(
                metaType,
                "Can't create DynamicPropertyAdapterFactory with null metaType!"
        );
        this.metaType = metaType;
    }

    @Override
    public Accessor createAdapter(String propertyPath) {
        MetaPropertyAdapter adapter = new MetaPropertyAdapter(metaType, propertyPath);
        // The suffix is copied at creation, so a later setSuffix affects only adapters made
        // afterwards; if never set, null is passed and treated as empty.
        adapter.setSuffix(this.suffix);
        return adapter;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
