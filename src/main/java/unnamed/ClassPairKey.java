/*
 * Map key that pairs a source class with a target class for ConverterRegistry lookups. Two keys
 * are equal only when both Class references are identical.
 */
package unnamed;

final class ClassPairKey {
	private Class sourceType;
	private Class targetType;

	ClassPairKey(Class sourceType, Class targetType) {
		this.sourceType = sourceType;
		this.targetType = targetType;
	}

	@Override
	public final boolean equals(Object o) {
		boolean result = true;
		if (this != o) {
			if (o != null && getClass() == o.getClass()) {
				ClassPairKey that = (ClassPairKey) o;

				if (sourceType != that.sourceType || targetType != that.targetType) {
					result = false;
				}
			} else result = false;
		}
		return result;
	}

	@Override
	public final int hashCode() {
		// Both classes must be non-null, because each is dereferenced here. The hash combines them
		// as 31 * h(source) + h(target).
		int result = sourceType.hashCode();
		result = 31 * result + targetType.hashCode();
		return result;
	}
}
