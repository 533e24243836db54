/*
 * Holds a database name, version, schema and Android Context that subclasses fill in through the
 * protected setters, and createDescriptor turns them into a DatabaseConfig. The static serialize
 * and deserialize run a Serializer over an in-memory DataOutputStream or DataInputStream.
 * checkArraySize enforces the array length limit for serializers.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class EntityStore {
    private String name;
    private int version;
    private Context context;
    private EntityRegistry schema;

    public EntityStore(Context context) {
        this.context = context;
    }

    public EntityStore() {
    }

    public static byte[] serialize(Serializer serializer, Object object) {
        DatabaseSession.checkNotNull(serializer, "serializer");
        DatabaseSession.checkNotNull(object, "object");

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream output = new DataOutputStream(buffer);
        serializer.serialize(output, object);
        // DataOutputStream writes straight through to the byte buffer, so no flush is needed
        // before copying the bytes out.
        return buffer.toByteArray();
    }

    public final Context getContext() {
        return context;
    }

    public static Object deserialize(Serializer serializer, byte[] buffer) {
        DatabaseSession.checkNotNull(serializer, "serializer");
        DatabaseSession.checkNotNull(buffer, "bytes");

        ByteArrayInputStream byteInput = new ByteArrayInputStream(buffer);
        DataInputStream input = new DataInputStream(byteInput);
        return serializer.deserialize(input);
    }

    protected final void setName(String name) {
        this.name = name;
    }

    public static void checkArraySize(int size) {
        // Sizes up to and including 5000000 pass, and negative sizes are not rejected here.
        if (size > 5000000) {
            throw new SerializationException("Array size " + size + " exceeds defined maximum " + 5000000);
        }
    }

    protected final void setVersion(int version) {
        this.version = version;
    }

    protected final void setSchema(EntityRegistry schema) {
        this.schema = schema;
    }

    public final EntityRegistry getSchema() {
        return schema;
    }

    /**
     * Copies the current field values, so later setter calls do not affect a descriptor already
     * created.
     */
    public final DatabaseConfig createDescriptor() {
        return new DatabaseConfig(name, version, schema);
    }
}
