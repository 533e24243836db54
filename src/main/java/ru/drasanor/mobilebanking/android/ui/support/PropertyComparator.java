/*
 * Orders DynamicModels by the value of one property. Values must be Comparable with each other, or
 * compareTo throws ClassCastException. If either value is null the result is 0.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import java.util.Comparator;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

final class PropertyComparator implements Comparator {

	private String propertyName;
	
	PropertyComparator(String propertyName) {
		this.propertyName = propertyName;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		DynamicModel model = (DynamicModel)o1;
		DynamicModel model2 = (DynamicModel)o2;
		Comparable v1 = (Comparable)model.getValue(propertyName);
		Comparable v2 = (Comparable)model2.getValue(propertyName);
		return v1 == null || v2 == null ? 0 : v1.compareTo(v2);
	}
}
