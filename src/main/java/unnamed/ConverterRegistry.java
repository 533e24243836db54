/*
 * Stores converters keyed by a (source class, target class) pair and finds them only by an exact
 * class match. Registration methods return the registry for chaining. A second registration for
 * the same pair is checked against through DelegatingSerializer.checkState before anything is
 * stored.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ConverterRegistry {

	private Map converters = new HashMap();

	public final ConverterRegistry addConverter(final Class sourceType, final Class targetType, final Converter converter) {
		putConverter(sourceType, targetType, converter);
		return this;
	}

	/**
	 * Only a ValueConverter gets a reverse entry: the klass2 to klass1 entry is a DeviceIdReader
	 * that calls convertBack. Any other converter is registered in the forward direction only.
	 */
	public final ConverterRegistry addBidirectionalConverter(final Class klass1, final Class klass2, final Converter converter) {
		putConverter(klass1, klass2, converter);

		if (converter instanceof ValueConverter) {
			putConverter(klass2, klass1, new DeviceIdReader((ValueConverter) converter));
		}

		return this;
	}

	private ConverterRegistry putConverter(Class sourceType, Class targetType, Converter converter) {
		ClassPairKey key = pairKey(sourceType, targetType);
		DelegatingSerializer.checkState(!converters.containsKey(key), String.format("Converter from '%s' to '%s' already registered.", sourceType.getName(), targetType.getName()));
		converters.put(key, converter);
		return this;
	}


	/**
	 * Returns null when nothing was registered for exactly this pair; superclasses and interfaces
	 * are not searched.
	 */
	public final Converter getConverter(final Class sourceClass, final Class targetClass) {
		return (Converter) converters.get(pairKey(sourceClass, targetClass));
	}

	private static ClassPairKey pairKey(final Class sourceClass, final Class targetClass) {
		return new ClassPairKey(sourceClass, targetClass);
	}
}
