/*
 * Read-only accessor whose value is the display name of one MetaType property followed by an
 * optional suffix.
 */
package unnamed;

import ru.drasanor.mobilebanking.dynamic.meta.MetaProperty;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;

/**
 * Property adapter for meta properties.
 */
public final class MetaPropertyAdapter extends BaseAccessor {

    private String propertyName;
    private MetaType metaType;

    private String suffix;

    /**
     * Constructor.
     *
     * @param metaType     metaType
     * @param propertyName propertyName
     */
    public MetaPropertyAdapter(MetaType metaType, String propertyName) {
        super(String.class);
        QueryHelper.checkNotNull(metaType, "metaType must not be null!");
        QueryHelper.checkNotNull(propertyName, "propertyName must not be null!");
        this.metaType = metaType;
        this.propertyName = propertyName;
        this.suffix = "";
    }

    /**
     * Writes are ignored, since the value comes from metadata.
     */
    @Override
    public void set(Object value) {
    }

    @Override
    public Object get() {
        // The property is looked up on every get, so the text reflects the MetaType at call time.
        MetaProperty property = metaType.findProperty(propertyName);
        // A null suffix adds nothing, which matters when the factory's suffix was never set;
        // display name Amount with suffix ": " yields "Amount: ".
        return property.getDisplayName() + (suffix == null ? "" : suffix);
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
