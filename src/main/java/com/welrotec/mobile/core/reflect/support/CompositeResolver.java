/*
 * Chains several ReflectorResolvers, asking them in array order and returning the first non-null
 * Reflector, or null if none answers. It also holds static Cursor helpers: one turns each row into
 * an object through a Converter, and others read a named column as a string or an int.
 */
package com.welrotec.mobile.core.reflect.support;

import android.database.Cursor;

import com.welrotec.mobile.core.reflect.Reflector;
import com.welrotec.mobile.core.reflect.ReflectorResolver;

import java.util.ArrayList;
import java.util.List;

import unnamed.Converter;
import unnamed.DatabaseSession;

public class CompositeResolver implements ReflectorResolver {

	//==============================================================================================
	// Private fields
	//==============================================================================================

	private ReflectorResolver[] resolvers;

	//==============================================================================================
	// Public constructors
	//==============================================================================================

	public CompositeResolver() {
	}

	public CompositeResolver(ReflectorResolver[] resolvers) {
		// resolve needs this array, which the no-arg constructor leaves null. The array is kept by
		// reference.
		DatabaseSession.checkNotNull(resolvers, "resolvers");
		this.resolvers = resolvers;
	}

	//==============================================================================================
	// Public static methods
	//==============================================================================================

	public static List mapCursor(Cursor cursor, Converter converter) {
		ArrayList list = new ArrayList();
		// A null cursor gives an empty list. A non-null cursor is walked from its first row and
		// closed after every row is converted, so callers must not use it afterwards.
		if (cursor == null) {
			return list;
		}
		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
			list.add(converter.convert(cursor));
		}
		cursor.close();
		return list;
	}

	//==============================================================================================
	// Public methods
	//==============================================================================================

	@Override
	public final Reflector resolve(Class cls) {
		Reflector result = null;
		// Stops at the first resolver that returns non-null, so earlier entries take precedence.
		// For example, a registry placed before a naming-convention resolver wins for the classes
		// it holds.
		for (int i = 0; i < resolvers.length && result == null; i++) {
			result = resolvers[i].resolve(cls);
		}
		return result;
	}

	//==============================================================================================
	// Public static methods
	//==============================================================================================

	public static String getString(Cursor cursor, String columnName) {
		// getColumnIndexOrThrow raises IllegalArgumentException when the column does not exist,
		// instead of passing -1 to the getter.
		return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
	}

	public static int getInt(Cursor cursor, String columnName) {
		return cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
	}

}
