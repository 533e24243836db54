/*
 * Static helpers for DynamicModel lists: checked casting, filtering, grouping and sorting by a
 * property, and building an Amount model. They also serialize through EntityStore with a default
 * injector and fill format arguments from model properties. Filtering uses ViewHelper as the
 * matcher and sorting uses PropertyComparator. Most helpers check their arguments with QueryHelper
 * before doing any work. Instances only carry the two public strings first and second.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.QueryHelper;
import unnamed.EntityStore;
import unnamed.FileUtils;
import unnamed.Injector;

public class ModelUtils {
	
	/**
	 * Set only by the two-argument constructor; the no-argument one leaves both null.
	 */
	public String first;
	public String second;
	
	public ModelUtils() {
	}
	
	/**
	 * Returns the text after the last dot, e.g. "a.b.Account" gives "Account"; with no dot,
	 * lastIndexOf gives -1 and the whole string is returned, and null gives null.
	 */
	public static String getSimpleName(String className) {
		return className == null ? null : className.substring(className.lastIndexOf('.') + 1);
	}
	
	/**
	 * Without an IsHold property the result is false and getBoolean is not called.
	 */
	public static boolean isOnHold(DynamicModel account) {
		return account.hasProperty("IsHold") && account.getBoolean("IsHold");
	}
	
	/**
	 * Returns a LinkedList of the same elements in order; the first element that is not a
	 * DynamicModel fails the check with its index.
	 */
	public static List toModelList(Object[] objects) {
		List models = new LinkedList();
		for (int i = 0; i < objects.length; i++) {
			QueryHelper.checkArgument(objects[i] instanceof DynamicModel,
					String.format("Element with index '%d' is not DynamicModel", Integer.valueOf(i)), new Object[0]);
			models.add((DynamicModel)objects[i]);
		}
		
		return models;
	}
	
	/**
	 * Builds a new Amount model whose Sum and Currency are copied from the named properties of
	 * model; absent properties come through as whatever getValue returns.
	 */
	public static DynamicModel createAmount(DynamicModel model, String sumName, String currencyName) {
		QueryHelper.checkNotNull(model, "Can't create Amount object from null object!", new Object[0]);
		QueryHelper.checkNotNull(sumName, "Sum propertie's name can't be null", new Object[0]);
		QueryHelper.checkNotNull(currencyName, "Currency propertie's name can't be null", new Object[0]);
		
		DynamicModel amount = new DynamicModel("ru.drasanor.minerva.Amount");
		amount.setValue("Sum", model.getValue(sumName));
		amount.setValue("Currency", model.getValue(currencyName));
		return amount;
	} 
	
	/**
	 * Keeps the models whose property equals one of allowedValues, comparing with equalsNullSafe;
	 * with no allowed values nothing matches.
	 */
	public static List filterByProperty(List models, String propertyName, Object... allowedValues) {
		QueryHelper.checkNotNull(models, "Can't filter null list!", new Object[0]);
		QueryHelper.checkNotNull(propertyName, "Property name is null!", new Object[0]);
		return FileUtils.filter(models, new ViewHelper(propertyName, allowedValues));
	}
	
	public static Map groupByProperty(List models, String propertyName) {
		QueryHelper.checkNotNull(models, "Can't group null list!", new Object[0]);
		QueryHelper.checkNotNull(propertyName, "Can't group list if property is null!", new Object[0]);
		PropertyExtractor extractor = new PropertyExtractor(propertyName);
		QueryHelper.checkNotNull(models, "Can't create groups from null list!", new Object[0]);
		QueryHelper.checkNotNull(extractor, "Can't create groups if group is null!", new Object[0]);
		
		// Models without a value for the property are left out
		Map groups = new LinkedHashMap();
		// LinkedHashMap keeps groups in order of each key's first appearance, and each group keeps
		// list order.
		for (Object item : models) {
			DynamicModel model = (DynamicModel)item;
			Object key = extractor.extract(model);
			if (key != null) {
				List group = (List)groups.get(key);
				if (group == null) {
					group = new ArrayList();
					groups.put(key, group);
				}
				group.add(model);
			}
		}
		return groups;
	}
	
	/**
	 * Sorts the given list in place; models with a null value compare equal to all others, so they
	 * do not sort to either end.
	 */
	public static void sortByProperty(List models, String propertyName, boolean ascending) {
		QueryHelper.checkNotNull(models, "Can't sort null list!", new Object[0]);
		QueryHelper.checkNotNull(propertyName, "Can't sort list by property. Property name is null!", new Object[0]);
		Comparator<DynamicModel> propertyComparator = new PropertyComparator(propertyName);
		// Descending order reverses the same comparator rather than using a second one.
		Collections.sort(models, ascending ? propertyComparator : Collections.reverseOrder(propertyComparator));
	}
	
	public static byte[] serialize(Object object) {
		QueryHelper.checkNotNull(object, "Can't serialize null object!", new Object[0]);
		// A new default injector is created on every call.
		return EntityStore.serialize(Injector.createDefaultInjector(), object);
	}
	
	public static Object deserialize(byte[] data) {
		QueryHelper.checkNotNull(data, "Can't deserialize from null byte array!", new Object[0]);
		return EntityStore.deserialize(Injector.createDefaultInjector(), data);
	}
	
	/**
	 * Fills the format with params, replacing any param whose string form names a model property
	 * that holds a non-null value. Example: format "%s %s", params "Sum" and "RUB", model Sum =
	 * 100 gives "100 RUB", because "RUB" is not a property and stays as it is.
	 */
	public static String formatWithModel(DynamicModel model, String format, Object... params) {
		List modifiedParams = new ArrayList();
		for (Object param : params) {
			// A parameter naming a model property is replaced by that property's non-null value
			String strParam = String.valueOf(param);
			if (model.hasProperty(strParam)) {
				Object value = model.getValue(strParam);
				if (value != null)
					param = value;
			}
			
			modifiedParams.add(param);
		}
		
		return String.format(format, modifiedParams.toArray());
	}
	
	/**
	 * Stores both strings as given.
	 */
	public ModelUtils(String first, String second) {
		this.first = first;
		this.second = second;
	}
}
