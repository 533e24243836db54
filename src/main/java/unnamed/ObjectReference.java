/*
 * Pairs a numeric reference id with the object it stands for. Equality and hash use only the id,
 * so two references with the same id match whatever their values.
 */
package unnamed;

public final class ObjectReference {
    /**
     * Holds ObjectReference's own Class, which TypeTag registers under the reference tag 1.
     */
    public static final Class referenceClass = new ObjectReference(new Integer(-1), "").getClass();

    private Integer refId;
    private Object value;

    public ObjectReference(Integer refId, Object value) {
        this.refId = refId;
        this.value = value;
    }

    public final Integer getRefId() {
        return refId;
    }

    public final Object getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        final boolean result;
        if (this == o) {
            result = true;
        } else if (o == null || getClass() != o.getClass()) {
            result = false;
        } else {
            final ObjectReference that = (ObjectReference) o;
            result = (this.refId.intValue() == that.refId.intValue());
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return refId.intValue();
    }
}
