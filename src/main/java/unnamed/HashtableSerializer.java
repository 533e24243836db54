/*
 * Writes a Hashtable body as an int entry count followed by key and value pairs, each sent through
 * the root serializer with its own tag. Reading rebuilds a Hashtable sized to that count.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Serializes hashtable.
 */
public final class HashtableSerializer extends AbstractSerializer {
    @Override
    public final void writeValue(Object object, SerializationContext context) throws IOException {
        QueryHelper.checkNotNull(object, "object");
        Hashtable hash = (Hashtable) object;
        context.getOutput().writeInt(hash.size());
        Enumeration enu = hash.keys();
        while (enu.hasMoreElements()) {
            Object key = enu.nextElement();
            Object value = hash.get(key);
            context.getSerializer().writeValue(key, context);
            context.getSerializer().writeValue(value, context);
        }
    }

    @Override
    public final Object readValue(SerializationContext context) throws IOException, ClassNotFoundException {
        int size = context.getInput().readInt();
        Hashtable result = new Hashtable(size);
        // Binding the pending id before entries are read lets a key or value that refers back to
        // this table resolve to it; the root serializer throws if the id stays unbound.
        context.bindPendingId(result);
        for (int i = 0; i < size; i++) {
            Object key = context.getSerializer().readValue(context);
            Object value = context.getSerializer().readValue(context);
            result.put(key, value);
        }
        return result;
    }
}
