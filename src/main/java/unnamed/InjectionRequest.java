package unnamed;

/**
 * An Injection request.<br>
 * {@code type} is the class the injection starts from.<br>
 * {@code object} is the object handed to each annotation injector.<br>
 * {@code includeSuperclasses} means that superclasses of {@code type} are processed as well.<br>
 * {@code defaultType} is a type to be stopped recursion on.
 */
public final class InjectionRequest {

    private Class<?> type;
    
    private Object object;
    
    private boolean includeSuperclasses = false;

    /**
     * There is no setter, so recursion always stops before Object and never scans Object's
     * members.
     */
    private Class<?> defaultType = Object.class;
    
    /**
     * When false, the Injector stops after the first type and skips superclasses.
     */
    public boolean isIncludeSuperclasses() {
        return includeSuperclasses;
    }
    
    public InjectionRequest setIncludeSuperclasses(boolean includeSuperclasses) {
        
        this.includeSuperclasses = includeSuperclasses;
        return this;
    }
    
    public Class<?> getType() {
        return type;
    }
    
    /**
     * Without a type, the Injector starts from the object's runtime class.
     */
    public boolean hasType() {
        return (type != null);
    }
    
    
    
    /**
     * Sets the type the injection starts from.
     * 
     * @param type Type to set. 
     * @return {@code this} object, for chaining.
     */
    public InjectionRequest setType(Class<?> type) {
        this.type = type;
        return this;
    }
    
    public Class<?> getDefaultType() {
        return defaultType;
    }
    
    public Object getObject() {
        return object;
    }
    
    
    public InjectionRequest setObject(Object object) {
        this.object = object;
        return this;
    }
    
    @Override
    public boolean equals(Object o) {
        
        if (this == o) 
            return true;
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        
        InjectionRequest that = (InjectionRequest) o;

        if (includeSuperclasses != that.includeSuperclasses) 
            return false;
        // Context objects are compared with equals and class types by identity-based equals.
        if (object != null ? !object.equals(that.object) : that.object != null) {
            return false;
        }
        if (type != null ? !type.equals(that.type) : that.type != null) {
            return false;
        }
        if (defaultType != null ? !defaultType.equals(that.defaultType) : that.defaultType != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        
        // Same field order as equals, using the usual 31 multiplier so swapped values hash
        // differently.
        result = (includeSuperclasses ? 1 : 0);
        result = 31 * result + (object != null ? object.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (defaultType != null ? defaultType.hashCode() : 0);
        
        return result;
    }
    
}
