/*
 * Adapts the stream-based Serializer interface to context-based writeValue and readValue. Each
 * public call wraps the raw stream in a Data stream, builds a fresh SerializationContext with this
 * serializer as root, and delegates. Nested serializers then call writeValue and readValue
 * directly with that shared context. Checked failures leave as the unchecked
 * SerializationException or its StreamReadException subclass.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

public abstract class AbstractSerializer implements Serializer {
    @Override
    public final void serialize(OutputStream out, Object object) {
        try {
            writeValue(object, new SerializationContext(this, new DataOutputStream(out)));
        } catch (IOException e) {
            throw new SerializationException("Can't serialize object '" + object + "'", e);
        }
    }

    @Override
    public final Object deserialize(InputStream in) {
        try {
            // EOFException and InterruptedIOException are IOException subclasses, so they must be
            // caught before the general IOException clause to become StreamReadException.
            return readValue(new SerializationContext(this, new DataInputStream(in)));
        } catch (EOFException e) {
            throw new StreamReadException("Can't deserialize data. End of stream reached.", e);
        } catch (InterruptedIOException e) {
            throw new StreamReadException("Can't deserialize data. Connection interrupted..", e);
        } catch (IOException e) {
            throw new SerializationException("Can't deserialize data from stream.", e);
        } catch (ClassNotFoundException e) {
            throw new SerializationException("Can't deserialize data from stream.", e);
        }
    }

    public abstract void writeValue(Object obj, SerializationContext context) throws IOException;

    public abstract Object readValue(SerializationContext context) throws IOException, ClassNotFoundException;

}
