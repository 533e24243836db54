package ru.drasanor.mobilebanking.dynamic.model;

import com.welrotec.mobile.core.reflect.ReflectMe;

import java.util.Enumeration;
import java.util.Hashtable;

import unnamed.DatabaseSession;

/**
 * Property bag keyed by name with an optional type name. Nested models stored as values form a
 * tree addressed by dotted paths such as "a.b.c".
 */
public class DynamicModel implements ReflectMe {

    /**
     * Stored in place of null, since Hashtable rejects null values. Any stored string equal to
     * this reads back as null through getValue.
     */
    public static final String NULL_VALUE = "null";

    private String type;

    private Hashtable properties;


    /**
     * Leaves type null; the type-taking constructors reject null instead.
     */
    public DynamicModel() {
        this.properties = new Hashtable();
    }

    /**
     * @param type       The name of the type for this model.
     * @param properties Initial properties, copied into this model.
     */
    public DynamicModel(final String type, final Hashtable properties) {
        super();


        if (type == null) {
            throw new IllegalArgumentException("Type name must not be null!");
        }
        if (properties == null) {
            throw new IllegalArgumentException("Properties map must not be null!");
        }

        this.type = type;
        // Shallow copy: later changes to the caller's table do not reach this model, but the
        // values themselves are shared.
        this.properties = new Hashtable();
        Enumeration keys = properties.keys();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            this.properties.put(key, properties.get(key));

        }
    }

    /**
     * @param type The name of the type for this model.
     */
    public DynamicModel(final String type) {
        this(type, new Hashtable());
    }


    /**
     * @return Type name.
     */
    public final String getType() {
        return this.type;
    }

    /**
     * @param name Complex name of the property.
     * @return Value of the property (may be {@code null}).
     * @throws IllegalArgumentException If argument {@code name} is {@code null}.
     * @throws DynamicModelException    If the property can't be found or it is of wrong type.
     */
    public final Object getValue(final String name) {
        DatabaseSession.checkNotNull(name, "name");
        try {
            PropertyPath path = PropertyPath.parse(name);

            Object result;
            // A single-segment name reads this table directly without going through resolve.
            if (path.isNested()) {
                result = this.resolve(path);
            } else {
                result = this.getRaw(name);
            }
            // Maps the marker back, so a property set to null reads as null, the same as a missing
            // one.
            return NULL_VALUE.equals(result) ? null : result;
        } catch (DynamicModelException e) {
            throw new DynamicModelException("Can't get value of property '" + name + "'.", e);
        } catch (ClassCastException e) {
            throw new DynamicModelException("Can't get value of property '" + name + "'.", e);
        }
    }

    /**
     * @param name Complex name of the property.
     * @param value New value of the property.
     * @throws IllegalArgumentException If argument {@code name} is {@code null}.
     * @throws DynamicModelException    If the property can't be found or it is of wrong type.
     */
    public final void setValue(final String name, final Object value) {
        DatabaseSession.checkNotNull(name, "name");
        try {
            PropertyPath path = PropertyPath.parse(name);
            DynamicModel parent = this;
            // Intermediate containers must already exist: for "a.b.c" the model at "a.b" is
            // resolved and "c" is written into it. Nothing is created along the way.
            if (path.isNested()) {
                PropertyPath parentPath = path.parent();
                Object res = this.resolve(parentPath);
                if (!(res instanceof DynamicModel)) {
                    throw new DynamicModelException("Property '" + parentPath + "' is not a container. ");
                }
                parent = (DynamicModel) res;
            }
            Object effectiveValue;
            // Null is stored as the marker because Hashtable cannot hold null.
            if (value == null) {
                effectiveValue = NULL_VALUE;
            } else {
                effectiveValue = value;
            }
            String key = path.last();
            if (key == null) {
                throw new IllegalArgumentException("Name of property must not be null!");
            }
            parent.properties.put(key, effectiveValue);
        } catch (DynamicModelException e) {
            throw new DynamicModelException("Can't set value of property '" + name + "'.", e);
        } catch (ClassCastException e) {
            throw new DynamicModelException("Can't get value of property '" + name + "'.", e);
        }
    }

    /**
     * @param name Complex name of the property.
     * @return {@code true} if the property exists and {@code false} - otherwise.
     */
    public final boolean hasProperty(final String name) {
        DatabaseSession.checkNotNull(name, "name");
        try {
            PropertyPath path = PropertyPath.parse(name);
            // A missing last segment yields null, giving false; a property explicitly set to null
            // holds the marker and so gives true.
            Object value = this.resolve(path);
            return value != null;
        } catch (DynamicModelException e) {
            // A missing or null intermediate segment counts as the property not existing.
            return false;
        } catch (ClassCastException e) {
            throw new DynamicModelException("Can't check property '" + name + "' existence.", e);
        }
    }

    /**
     * @return Name of all properties (never {@code null}).
     */
    public final String[] getPropertyNames() {
        // Every key must be a String or the cast below throws ClassCastException. Order follows
        // the Hashtable enumeration, which is unspecified.
        String[] result = new String[this.properties.size()];

        Enumeration keys = this.properties.keys();
        int i = 0;
        while (keys.hasMoreElements()) {
            result[i] = (String) keys.nextElement();
            i++;
        }
        return result;
    }

    /**
     * @return Properties.
     */
    public final Hashtable getProperties() {
        // Returns the live table, so changes through it alter this model directly and expose the
        // raw null marker.
        return this.properties;
    }

    /**
     * @param properties Properties.
     */
    public final void setProperties(final Hashtable properties) {
        // Replaces the table without copying, so the model then shares it with the caller.
        this.properties = properties;
    }

    /**
     * @param name Complex name of the property.
     * @return Value of the property (may be {@code null}).
     * @throws IllegalArgumentException If argument {@code name} is {@code null}.
     * @throws DynamicModelException    If the property can't be found or it is of wrong type.
     */
    public final String getString(final String name) {
        // The cast is outside getValue's wrapping, so a non-String value throws ClassCastException
        // rather than DynamicModelException.
        return (String) this.getValue(name);
    }

    /**
     * @param name Complex name of the property.
     * @return Value of the property (may be {@code null}).
     * @throws IllegalArgumentException If argument {@code name} is {@code null}.
     * @throws DynamicModelException    If the property can't be found or it is of wrong type.
     */
    public final String getValue(final String name, final String defaultValue) {
        return this.getValue(name) == null ? defaultValue : (String) this.getValue(name);
    }

    /**
     * @param name Complex name of the property.
     * @return Value of the property.
     * @throws IllegalArgumentException If argument {@code name} is {@code null}.
     * @throws DynamicModelException    If the property can't be found or it is of wrong type.
     */
    public final boolean getBoolean(final String name) {
        Object value = this.getValue(name);
        DatabaseSession.checkState(name, "name");
        // Only a stored Boolean passes this cast; any other type throws ClassCastException here.
        return ((Boolean) value).booleanValue();
    }

    public final double getDouble(final String name) {
        Object value = this.getValue(name);
        DatabaseSession.checkState(name, "name");
        // Requires a Double exactly; an Integer or String value throws ClassCastException.
        return ((Double) value).doubleValue();
    }

    private Object getRaw(final String name) {
        return this.properties.get(name);
    }

    /**
     * Walks the path from this model, one segment per step. Missing or null-marked steps throw
     * DynamicModelException; a non-model step throws ClassCastException. A missing last segment
     * returns null. For "a.b.c" with "a.b" missing, the failure comes at i = 2 and head(2) names
     * "a.b".
     */
    private Object resolve(final PropertyPath path) {
        Object result = this;
        for (int i = 0; i < path.size(); i++) {
            if (result == null) {
                throw new DynamicModelException("Can't get property '" + path + "'. " +
                        "Property '" + path.head(i) + "' doesn't exist..");
            }
            if (NULL_VALUE.equals(result)) {
                throw new DynamicModelException("Can't get property '" + path + "'. " +
                        "Property '" + path.head(i) + "' is null.");
            }
            if (!(result instanceof DynamicModel)) {
                throw new ClassCastException("Can't get property '" + path + "'. " +
                        "Property '" + path.head(i) + "' is not a property container.");
            }

            result = ((DynamicModel) result).getRaw(path.segment(i));
        }
        return result;
    }

    /**
     * @see Object#toString()
     */
    public String toString() {
        return "DynamicModel[" + this.type + "]";
    }

}
