package unnamed;

import java.util.Map;

import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;

public final class PropertyAccessors {

    /**
     * Both names are required. Types with a registered formatter get a new instance of that
     * formatter's class, and any other type gets a new plain DynamicPropertyAccessor. Either way it
     * is then bound to the simple type name and the property.
     */
    public static PropertyAccessor accessorFor(final String propertyName, final String typeName) {
        QueryHelper.checkNotNull(propertyName, "Name of property-identifier must not be null!", new Object[0]);
        QueryHelper.checkNotNull(typeName, "Type of object must not be null!", new Object[0]);

        String simpleTypeName = ModelUtils.getSimpleName(typeName);
        DynamicPropertyAccessor accessor = (DynamicPropertyAccessor) ReflectionUtils.instantiate(DatabaseConfig.firstNonNull(
                formatterRegistry.get(simpleTypeName),
                new DynamicPropertyAccessor()
        ).getClass());

        accessor.setTypeName(simpleTypeName);
        accessor.setPropertyName(propertyName);
        return accessor;
    }

    public static PropertyAccessor getDefaultAccessor() {
        return defaultAccessor;
    }

    private static final PropertyAccessor defaultAccessor = new DefaultPropertyAccessor();

    private static final Map formatterRegistry = new FormatterRegistry();
}
