/*
 * Receives one meta-type response and stores it in a shared map under the type name it was created
 * for. Reading through it throws an AssertionError.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import java.util.HashMap;
import java.util.Map;

import unnamed.Accessor;

final class MetaTypeCallback implements Accessor {

	private String key;
	private Map results;

	MetaTypeCallback(NetworkModelLoader loader, String key, Map results) {
		this.key = key;
		this.results = new HashMap();
		this.results = results;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void set(Object value) {
		// Multiple callbacks write into the same map, one key each.
		results.put(key, value);
	}

	@Override
	public Object get() {
		throw new AssertionError("Must not be called!");
	}

	@Override
	public Class getType() {
		return null;
	}
}
