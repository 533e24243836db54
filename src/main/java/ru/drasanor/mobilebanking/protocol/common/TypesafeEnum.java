package ru.drasanor.mobilebanking.protocol.common;

/**
 * Base typesafe enum class.
 */
public abstract class TypesafeEnum {
	/**
	 * Должен быть переопределен в классах-наследниках
	 *
	 * @return String
	 */
	public abstract String getId();

	public String toString() {
		return getId();
	}

	/**
	 * Equality goes by runtime class and id, so two instances of one subclass with equal ids are
	 * equal.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		// Requires getId() to be non-null on both sides; hashCode relies on the same.
		return ((TypesafeEnum) o).getId().equals(getId());
	}

	public int hashCode() {
		return getId().hashCode();
	}
}
