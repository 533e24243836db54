package ru.drasanor.mobilebanking.dynamic.meta;

import com.welrotec.mobile.core.reflect.ReflectMe;

/**
 * <p>
 * List of values source descriptor.
 * </p>
 */
public class ValuesSource implements ReflectMe {

	/**
	 * There is no equals or hashCode override. MetaProperty therefore compares values sources by
	 * reference, so two separately built descriptors with equal fields differ.
	 */
	private String sourceId;
    private String itemType;
    private String keyProperty;
    /**
     * When true, a value that is not in the list is also accepted.
     */
    private boolean allowNonListValue;    
    
    /**
     * Values list id.
     * @return List id.
     */
    public final String getSourceId() {
        return sourceId;
    }

    /**
     * Values list id setter.
     * @param sourceId List id.
     */
    public final void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Item class name.
     * @return Class name.
     */
    public final String getItemType() {
		return itemType;
	}

    /**
     * Item class setter.
     * @param itemType Class name.
     */
	public final void setItemType(String itemType) {
		this.itemType = itemType;
	}

    /**
     * Key property getter.
     * @return Property code/name/id.
     */
	public final String getKeyProperty() {
		return keyProperty;
	}

    /**
     * Key property setter.
     * @param keyProperty Code/name.
     */
	public final void setKeyProperty(String keyProperty) {
		this.keyProperty = keyProperty;
	}

    /**
     * Allow non this list value flag getter.
     * @return <code>true</code> if non list value allowed.
     */
	public final boolean isAllowNonListValue() {
		return allowNonListValue;
	}

    /**
     * Allow non this list value flag setter.
     * @param allowNonListValue <code>true</code> if non list value allowed.
     */
	public final void setAllowNonListValue(boolean allowNonListValue) {
		this.allowNonListValue = allowNonListValue;
	}

    /**
     * <p>
     * Create string representation of instance.
     * </p>
     */
    @Override
    public String toString() {
        return "ValuesSource{" +
                "itemType='" + itemType + '\'' +
                ", keyProperty='" + keyProperty + '\'' +
                ", allowNonListValue=" + allowNonListValue +
                '}';
    }
}
// end class ValuesSource
