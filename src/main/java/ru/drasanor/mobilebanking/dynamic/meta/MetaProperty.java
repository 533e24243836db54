package ru.drasanor.mobilebanking.dynamic.meta;

import com.welrotec.mobile.core.reflect.ReflectMe;

import java.util.Arrays;

import unnamed.ObjectArrays;

/**
 * <p>
 * Dynamic property metadata.
 * </p>
 */
public class MetaProperty implements ReflectMe {

    private String name;
    private String type;
    private boolean array;
    private String displayName;
    private String description;
    private String hint;
    private boolean readonly;
    /**
     * Never null after construction: no constraints is an empty array. setConstraints can still
     * store null.
     */
    private Constraint[] constraints;
    private boolean attribute;

    /**
     * Optional. Null means no values list, which is what hasValuesSource tests.
     */
    private ValuesSource valuesSource;

    /**
     * Default constructor.
     */
    public MetaProperty() {
        // Name and type start null, array false and constraints empty. They are filled later
        // through the setters.
        this(null, null, false);
    }

    /**
     * Constructor to create manually.
     *
     * @param name Property name.
     * @param type Property type.
     */
    public MetaProperty(String name, String type) {
        this(name, type, false);
    }

    /**
     * Constructor to create manually.
     *
     * @param name  Property name.
     * @param type  Property type.
     * @param array Array flag.
     */
    public MetaProperty(String name, String type, boolean array) {
        super();
        this.name = name;
        this.type = type;
        this.array = array;
        // Starts empty so that getConstraints and the equality check always see an array, even
        // when none was set.
        this.constraints = new Constraint[0];
    }

    /**
     * Get property name.
     *
     * @return Name.
     */
    public final String getName() {
        return name;
    }

    /**
     * Set property name.
     *
     * @param name Name.
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Get property type.
     *
     * @return Type name.
     */
    public final String getType() {
        return type;
    }

    /**
     * Set property type.
     *
     * @param type Type name.
     */
    public final void setType(String type) {
        this.type = type;
    }

    /**
     * Array attribute getter.
     *
     * @return Array attribute.
     */
    public final boolean isArray() {
        return array;
    }

    /**
     * Array attribute setter.
     *
     * @param array Array attribute.
     */
    public final void setArray(boolean array) {
        this.array = array;
    }

    /**
     * Get display name used in UI.
     *
     * @return Display name.
     */
    public final String getDisplayName() {
        return displayName;
    }

    /**
     * Set display name used in UI.
     *
     * @param displayName Display name.
     */
    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Get property description.
     *
     * @return Description.
     */
    public final String getDescription() {
        return description;
    }

    /**
     * Set property description.
     *
     * @param description Description.
     */
    public final void setDescription(String description) {
        this.description = description;
    }

    /**
     * Readonly attribute getter.
     *
     * @return Readonly attribute.
     */
    public final boolean isReadonly() {
        return readonly;
    }

    /**
     * Readonly attribute setter.
     *
     * @param readonly Readonly attribute.
     */
    public final void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    /**
     * Get hint text.
     *
     * @return Hint text.
     */
    public final String getHint() {
        return hint;
    }

    /**
     * Get property constraints.
     *
     * @return Array of constraints.
     */
    public final Constraint[] getConstraints() {
        // Returns the stored array itself, not a copy. Writing into it changes this property.
        return constraints;
    }

    /**
     * Set property list of constraints.
     *
     * @param constraints Constraints list.
     */
    public final void setConstraints(Constraint[] constraints) {
        // Stores the given array as is, without copying. Later changes by the caller show through.
        this.constraints = constraints;
    }

    /**
     * Get property values source (optional, may be <code>null</code>).
     *
     * @return Values source.
     */
    public final ValuesSource getValuesSource() {
        return valuesSource;
    }

    public final void setValuesSource(ValuesSource valuesSource) {
        this.valuesSource = valuesSource;
    }

    public final boolean hasValuesSource() {
        return valuesSource != null;
    }

    /**
     * <p>
     * Check properties for equality.
     * </p>
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        // The class is compared exactly, so an instance of a subclass never equals a plain
        // MetaProperty, and the reverse.
        Class thisClass = this.getClass();
        if (this == o) {
            result = true;
        } else {
            if ((o == null) || (thisClass != o.getClass())) {
                result = false;
            } else {
                MetaProperty property = (MetaProperty)o;
                // Each field is tested in turn and the first mismatch gives false. Null fields
                // equal only null.
                if (this.array != property.array) {
                    result = false;
                } else if (this.attribute != property.attribute) {
                    result = false;
                } else if (this.description != null ? !this.description.equals(
                    property.description) : property.description != null) {
                    result = false;
                } else if (this.displayName != null ? !this.displayName.equals(
                    property.displayName) : property.displayName != null) {
                    result = false;
                } else if (this.name != null ? !this.name.equals(property.name)
                    : property.name != null) {
                    result = false;
                } else if (this.type != null ? !this.type.equals(property.type)
                    : property.type != null) {
                    result = false;
                } else if (this.hint != null ? !this.hint.equals(property.hint)
                    : property.hint != null) {
                    result = false;
                } else if (
                    !ObjectArrays.arraysEqual(
                        this.constraints,
                        property.constraints)) {
                    // Constraints are compared with ObjectArrays.arraysEqual rather than by array
                    // reference.
                    result = false;
                } else if (this.valuesSource != null ? !this.valuesSource.equals(property.valuesSource) :
                        property.valuesSource != null) {
                    // ValuesSource has no equals of its own, so two sources match only when they
                    // are the same instance.
                    result = false;
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * <p>
     * Calculate hash.
     * </p>
     */
    @Override
    public int hashCode() {
        int result;
        // Each field folds in as result * 31 + field hash. A null field adds 0, and a boolean adds
        // 1 for true and 0 for false.
        result = (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
        result = 31 * result + (this.array ? 1 : 0);
        result = 31 * result + (this.displayName != null ? this.displayName.hashCode() : 0);
        result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
        result = 31 * result + (this.hint != null ? this.hint.hashCode() : 0);
        result = 31 * result + (this.constraints != null ? Arrays.hashCode(this.constraints) : 0);
        result = 31 * result + (this.valuesSource != null ? this.valuesSource.hashCode() : 0);
        result = 31 * result + (this.attribute ? 1 : 0);
        return result;
    }

    /**
     * <p>
     * Get string representation of metadata.
     * </p>
     */
    @Override
    public String toString() {
        // Arrays have no toString of their own, so constraints prints as an array reference, not
        // its elements.
        return "MetaProperty{" +
            "name='" + name + '\'' +
            ", type='" + type + '\'' +
            ", array=" + array +
            ", displayName='" + displayName + '\'' +
            ", description='" + description + '\'' +
            ", hint='" + hint + '\'' +
            ", constraints=" + constraints +
            ", valuesSource=" + valuesSource +
            ", attribute=" + attribute +
            '}';
    }
}
// end class MetaProperty
