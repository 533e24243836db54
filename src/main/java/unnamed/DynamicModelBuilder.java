/*
 * Fluent builder that collects named values in a Hashtable and wraps them in a DynamicModel of the
 * type given at construction.
 */
package unnamed;

import java.util.Hashtable;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

public final class DynamicModelBuilder {

    private Hashtable properties;

    private String type;

    public DynamicModelBuilder(final String type) {
        this.properties = new Hashtable();
        this.type = type;
    }

    public final DynamicModelBuilder withProperty(final String name,
                                                  final Object value) {
        // Hashtable throws NullPointerException on a null value, so a null value is stored as the
        // string "null". A null name still throws.
        properties.put(
                name,
                value == null ? "null" : value
        );
        return this;
    }

    public final DynamicModel build() {
        return new DynamicModel(this.type, properties);
    }
}
