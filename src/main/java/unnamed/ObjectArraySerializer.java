/*
 * Serializes arrays of boxed scalars, String or Date as an int length followed by the elements.
 * String[] elements go through the context's general serializer; every other type uses a
 * ValueSerializer built for the component type. Reading allocates an array of the configured
 * component type and registers it with the context before filling it. The writer and reader must
 * agree on the component type.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;

public final class ObjectArraySerializer extends AbstractSerializer {
    private Class componentType;
    private ValueSerializer elementSerializer;

    public ObjectArraySerializer(Class componentType) {
        this.componentType = componentType;
        // Built once and reused for every array this instance handles.
        elementSerializer = new ValueSerializer(this.componentType);
    }

    @Override
    public final void writeValue(Object value, SerializationContext context) throws IOException {
        DatabaseSession.checkNotNull(value, "value");
        Object[] elements = (Object[]) value;
        // Length prefix; readValue reads it back first to size the new array.
        context.getOutput().writeInt(elements.length);
        // Chosen by the runtime array, not by componentType, so a String[] is written through the
        // context serializer even if componentType differs.
        AbstractSerializer serializer = selectElementSerializer(value, context);
        for (int i = 0; i < elements.length; i++) {
            serializer.writeValue(elements[i], context);
        }
    }

    @Override
    public final Object readValue(SerializationContext context) throws IOException, ClassNotFoundException {
        // A negative length read here makes the array allocation below throw
        // NegativeArraySizeException.
        int size = context.getInput().readInt();
        Object[] instance;
        // Identity comparison with the ClassTypes constants; for example, componentType
        // Integer.class gives new Integer[size]. Any other type throws IllegalArgumentException
        // after the length has already been consumed.
        if (componentType == ClassTypes.booleanClass) {
            instance = new Boolean[size];
        } else if (componentType == ClassTypes.byteClass) {
            instance = new Byte[size];
        } else if (componentType == ClassTypes.shortClass) {
            instance = new Short[size];
        } else if (componentType == ClassTypes.characterClass) {
            instance = new Character[size];
        } else if (componentType == ClassTypes.integerClass) {
            instance = new Integer[size];
        } else if (componentType == ClassTypes.longClass) {
            instance = new Long[size];
        } else if (componentType == ClassTypes.floatClass) {
            instance = new Float[size];
        } else if (componentType == ClassTypes.doubleClass) {
            instance = new Double[size];
        } else if (componentType == ClassTypes.stringClass) {
            instance = new String[size];
        } else if (componentType == ClassTypes.dateClass) {
            instance = new Date[size];
        } else {
            throw new IllegalArgumentException(new StringBuffer().append("Unsupported object type ").append(componentType)
                .toString());
        }
        return readElements(instance, context);
    }

    private Object[] readElements(Object[] elements, SerializationContext context)
            throws IOException, ClassNotFoundException {
        // The still-empty array is bound to the context's pending id before any element is read.
        context.bindPendingId(elements);
        // For the arrays built above, only String[] goes to the context serializer; this mirrors
        // the choice made when writing.
        AbstractSerializer serializer = selectElementSerializer(elements, context);
        for (int i = 0; i < elements.length; i++) {
            elements[i] = serializer.readValue(context);
        }
        return elements;
    }

    private AbstractSerializer selectElementSerializer(Object value, SerializationContext context) {
        // An instanceof test, so the same rule covers writing, which sees the caller's array, and
        // reading, which sees the freshly allocated one.
        if (value instanceof String[]) {
            return context.getSerializer();
        } else {
            return elementSerializer;
        }
    }
}
