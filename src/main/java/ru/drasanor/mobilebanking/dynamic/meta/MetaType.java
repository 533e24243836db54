package ru.drasanor.mobilebanking.dynamic.meta;

import com.welrotec.mobile.core.reflect.ReflectMe;

import java.util.Arrays;

import unnamed.ObjectArrays;

/**
 * <p>
 * Dynamic type metadata.
 * </p>
 */
public class MetaType implements ReflectMe {

    private String id;
    private String baseId;
    private String name;
    private String description;
    /**
     * Starts empty, so findProperty works on a type built with the no-arg or id-only constructor.
     */
    private MetaProperty[] properties = new MetaProperty[0];
    
    /**
     * Common constructor.
     */
    public MetaType() {
        super();
    }
    
    /**
     * Constructor to create manually.
     * @param id Type id.
     * @param props Type properties.
     */
    public MetaType(String id, MetaProperty[] props) {
        super();
        this.id = id;
        // Stored as given. A null array makes findProperty throw NullPointerException.
        this.properties = props;
    }

    public MetaType(String id) {
        super();
        this.id = id;
    }

    /**
     * Get metadata id.
     * @return
     */
    public final String getId() {
        return id;
    }
    
    /**
     * Set metadata id.
     * @param id
     */
    public final void setId(String id) {
        this.id = id;
    }

	/**
     * Base ID remover.
	 * 
	 * @param value
	 */
	public final void clearBaseId(String value) {
		this.baseId = null;
	}

	/**
     * Get metadata name.
     * @return
     */
    public final String getName() {
        return name;
    }

    /**
     * Set metadata name.
     * @param name
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Get metadata description.
     * @return
     */
    public final String getDescription() {
        return description;
    }

    /**
     * Set metadata description.
     * @param description
     */
    public final void setDescription(String description) {
        this.description = description;
    }

    /**
     * Get property list.
     * @return
     */
    public final MetaProperty[] getProperties() {
        return properties;
    }

    /**
     * Set properties. 
     * @param properties
     */
    public final void setProperties(MetaProperty[] properties) {
        this.properties = properties;
    }
    
    /**
     * Find property.
     * @param code
     * @return Property or <code>null</code>.
     */
    public final MetaProperty findProperty(String code) {
        // Linear scan where the first match wins if names repeat. A null code finds nothing and
        // returns null. Every property needs a non-null name, or this loop throws
        // NullPointerException.
        for (int t = 0; t < this.properties.length; t++) {
            MetaProperty p = this.properties[t];
            if (p.getName().equals(code)) {
                return p;
            }
        }
        return null;
    }

    /**
     * <p>
     * Check equality with another object.
     * </p>
     * 
     * @param o
     *            The object to check.
     * 
     * @return The result.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (this == o) {
            result = true;
        } else {
            // The class is compared exactly, so a subclass instance never equals a plain MetaType.
            if ((o == null) || (getClass() != o.getClass())) {
                result = false;
            } else {
                MetaType that = (MetaType) o;
                if (baseId != null ? !baseId.equals(that.baseId) : that.baseId != null) {
                    result = false;
                } else if (description != null ? !description.equals(that.description) : that.description != null) {
                    result = false;
                } else if (id != null ? !id.equals(that.id) : that.id != null) {
                    result = false;
                } else if (name != null ? !name.equals(that.name) : that.name != null) {
                    result = false;
                } else if (!ObjectArrays.arraysEqual(properties, that.properties)) {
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
     * Get instance hashcode.
     * </p>
     * 
     * @return The hashcode.
     */
    @Override
    public int hashCode() {
        int result;
        // Same 31-multiplier fold as MetaProperty, with a null field adding 0.
        result = (id != null ? id.hashCode() : 0);
        result = 31 * result + (baseId != null ? baseId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (properties != null ? Arrays.hashCode(properties) : 0);
        return result;
    }

    /**
     * Get string representation of instance.
     * @return
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        // Properties are left out of the text, which stays one line however many properties there
        // are.
        sb.append("MetaType[");
        sb.append("id='").append(id).append('\'');
        sb.append(", baseId='").append(baseId).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append(']');
        return sb.toString();
    }
}
// end class MetaType
