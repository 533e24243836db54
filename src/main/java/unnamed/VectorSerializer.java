/*
 * Serializes a Vector as its int size followed by each element through the context's general
 * serializer. Reading creates a Vector with that capacity and registers it with the context before
 * reading the elements. The elements are then appended in the order they were written.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

public final class VectorSerializer extends AbstractSerializer {
    @Override
    public final void writeValue(Object value, SerializationContext context) throws IOException {
        // Null is rejected before the cast.
        DatabaseSession.checkNotNull(value, "value");
        Vector vector = (Vector) value;
        context.getOutput().writeInt(vector.size());
        for (int i = 0; i < vector.size(); i++) {
            Object element = vector.elementAt(i);
            context.getSerializer().writeValue(element, context);
        }
    }

    @Override
    public final Object readValue(SerializationContext context) throws IOException, ClassNotFoundException {
        int size = context.getInput().readInt();
        // A negative size read from the stream makes the Vector constructor throw
        // IllegalArgumentException.
        Vector vector = new Vector(size);
        // The empty Vector is bound before any element is read.
        context.bindPendingId(vector);
        for (int i = 0; i < size; i++) {
            vector.addElement(context.getSerializer().readValue(context));
        }
        return vector;
    }
}
