/*
 * Reads one named property from a DynamicModel; ModelUtils.groupByProperty uses the result as the
 * group key.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

public class PropertyExtractor {
	
	private String propertyName;

	public PropertyExtractor(String propertyName) {
		this.propertyName = propertyName;
	}
	

	public Object extract(DynamicModel model) {
		return model.getValue(propertyName);
	}
}
