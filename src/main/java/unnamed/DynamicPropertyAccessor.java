/*
 * Base accessor for DynamicModel inputs, bound through package-private setters to a simple type
 * name and a property name. Every typed operation first checks the model's simple type against the
 * bound name. extract then reads the bound property, while format and describe delegate to
 * describeModel and extractDescription, which subclasses override.
 */
package unnamed;

import java.util.Arrays;

import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

class DynamicPropertyAccessor
        implements PropertyAccessor {

    @Override
    public String describe(final Object input) {
        return extractDescription((DynamicModel) input);
    }

    @Override
    public final Object extract(final Object input) {
        DynamicModel dynamicInput = (DynamicModel) input;
        checkType(dynamicInput);

        // A missing property fails here with a message listing the names the model does have,
        // before getValue is reached.
        QueryHelper.checkArgument(dynamicInput.hasProperty(propertyName),
                "Object with type '%s' doesn't contain property named '%s'. It contains only %s",
                new Object[]{dynamicInput.getType(), propertyName, Arrays.toString(dynamicInput.getPropertyNames())});
        return dynamicInput.getValue(propertyName);
    }

    @Override
    public String format(final Object input) {
        return describeModel((DynamicModel) input);
    }

    final void setPropertyName(final String name) {
        propertyName = name;
    }

    final void setTypeName(final String name) {
        typeName = name;
    }

    /**
     * The default text is the model's "name" value. The string concatenation turns a null value
     * into the text "null" instead of failing.
     */
    public String describeModel(final DynamicModel model) {
        checkType(model);
        return "" + model.getValue("name");
    }

    protected final void checkType(final DynamicModel model) {
        // Only the simple form of the model's type is compared, which matches the simple name that
        // PropertyAccessors passes to setTypeName.
        String modelType = ModelUtils.getSimpleName(model.getType());
        QueryHelper.checkEqual(modelType, typeName,
                "Illegal object's type '%s'. Only objects with type '%s' are permitted",
                new Object[]{modelType, typeName});
    }

    public String extractDescription(final DynamicModel model) {
        return null;
    }

    private String propertyName;

    private String typeName;
}
