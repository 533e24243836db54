/*
 * Encodes one value of a fixed type with DataOutputStream primitives and decodes it symmetrically.
 * The supported types are an object reference, stored as its int id and resolved through the
 * context on reading, the boxed scalars, a marker-typed String written as UTF, and Date written as
 * epoch milliseconds. A null value type writes nothing and reads back null. The type is compared
 * by identity, so it must be one of the listed class objects.
 */
package unnamed;

import com.welrotec.mobile.core.reflect.Reflector;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

public final class ValueSerializer extends AbstractSerializer {
    /**
     * Cached once for all instances and used in identity comparisons.
     */
    private static Class referenceClass = ObjectReference.referenceClass;
    /**
     * May be null; that case writes nothing and reads back null.
     */
    private Class valueType;

    public ValueSerializer(Class valueType) {
        this.valueType = valueType;
    }

    @Override
    public final void writeValue(Object value, SerializationContext context) throws IOException {
        DataOutputStream output = context.getOutput();
        // With a null type, no bytes are written, which matches readValue returning null without
        // reading. Otherwise the value must be an instance of the matching type; a wrong type
        // throws ClassCastException and null throws NullPointerException.
        if (valueType != null) {
            if (valueType == referenceClass) {
                // Only the 4-byte id is written, not the referenced object.
                output.writeInt(((ObjectReference) value).getRefId());
            } else if (valueType == Reflector.booleanClass) {
                output.writeBoolean(((Boolean) value).booleanValue());
            } else if (valueType == Reflector.byteClass) {
                output.writeByte(((Byte) value).byteValue());
            } else if (valueType == Reflector.shortClass) {
                output.writeShort(((Short) value).shortValue());
            } else if (valueType == Reflector.characterClass) {
                output.writeChar(((Character) value).charValue());
            } else if (valueType == Reflector.integerClass) {
                output.writeInt(((Integer) value).intValue());
            } else if (valueType == Reflector.longClass) {
                output.writeLong(((Long) value).longValue());
            } else if (valueType == Reflector.floatClass) {
                output.writeFloat(((Float) value).floatValue());
            } else if (valueType == Reflector.doubleClass) {
                output.writeDouble(((Double) value).doubleValue());
            } else if (valueType == Reflector.objectMarkerClass) {
                // writeUTF stores a 2-byte length and then modified UTF-8, so text longer than
                // 65535 encoded bytes throws UTFDataFormatException.
                output.writeUTF((String) value);
            } else if (valueType == Reflector.dateClass) {
                // Epoch milliseconds; new Date(0) writes eight zero bytes.
                output.writeLong(((Date) value).getTime());
            } else {
                throw new IllegalArgumentException(new StringBuffer().append("Unsupported object type ").append(valueType)
                    .toString());
            }
        }
    }

    @Override
    public final Object readValue(SerializationContext context) throws IOException {
        DataInputStream input = context.getInput();
        Object value;
        if (valueType == null) {
            value = null;
        } else if (valueType == referenceClass) {
            int refId = input.readInt();
            // The id must already be known to the context, or the read fails below.
            value = context.findReferenceById(refId);
            if (value == null) {
                throw new IllegalStateException(new StringBuffer().append("Can't resolve referenced class with id '")
                    .append(refId).append("'").toString());
            }
        } else if (valueType == Reflector.booleanClass) {
            // The shared Boolean constants are reused rather than new objects.
            value = input.readBoolean() ? Boolean.TRUE : Boolean.FALSE;
        } else if (valueType == Reflector.byteClass) {
            value = new Byte(input.readByte());
        } else if (valueType == Reflector.shortClass) {
            value = new Short(input.readShort());
        } else if (valueType == Reflector.characterClass) {
            value = new Character(input.readChar());
        } else if (valueType == Reflector.integerClass) {
            value = new Integer(input.readInt());
        } else if (valueType == Reflector.longClass) {
            value = new Long(input.readLong());
        } else if (valueType == Reflector.floatClass) {
            value = new Float(input.readFloat());
        } else if (valueType == Reflector.doubleClass) {
            value = new Double(input.readDouble());
        } else if (valueType == Reflector.objectMarkerClass) {
            value = input.readUTF();
            // Only this branch binds the pending id, once the string has been read.
            context.bindPendingId(value);
        } else if (valueType == Reflector.dateClass) {
            value = new Date(input.readLong());
        } else {
            throw new IllegalArgumentException(new StringBuffer().append("Unsupported object type ").append(valueType)
                .toString());
        }
        return value;
    }
}
