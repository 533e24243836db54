/*
 * Serializes the eight primitive array kinds as an int length followed by each element in
 * DataOutputStream's fixed-width big-endian form. Writing dispatches on the runtime array class.
 * Reading dispatches on the class given at construction, so both sides must agree on the element
 * type. The finished array is registered with the context only after every element has been read.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PrimitiveArraySerializer extends AbstractSerializer {
    /**
     * Only readValue uses this; writeValue ignores it and inspects the value itself.
     */
    private Class type;

    public PrimitiveArraySerializer(Class type) {
        // Rejects a null type through the shared checkNotNull helper.
        DatabaseSession.checkNotNull(type, "type");
        this.type = type;
    }

    @Override
    public final void writeValue(Object value, SerializationContext context) throws IOException {
        // Null has no length to write, so it is refused outright.
        if (value == null) {
            throw new IllegalArgumentException("Serializer doesn't support nulls!");
        }
        DataOutputStream output = context.getOutput();
        // Element widths: boolean and byte take 1 byte, short and char 2, int and float 4, long
        // and double 8. For example, int[]{1, 2} takes 4 + 2 × 4 = 12 bytes.
        if (value instanceof boolean[]) {
            boolean[] array = (boolean[]) value;
            output.writeInt(array.length);
            for (int i = 0; i < array.length; i++) {
                output.writeBoolean(array[i]);
            }
        } else if (value instanceof byte[]) {
            byte[] array = (byte[]) value;
            output.writeInt(array.length);
            for (int i = 0; i < array.length; i++) {
                output.writeByte(array[i]);
            }
        } else if (value instanceof short[]) {
            short[] array = (short[]) value;
            output.writeInt(array.length);
            for (int i = 0; i < array.length; i++) {
                output.writeShort(array[i]);
            }
        } else if (value instanceof char[]) {
            char[] array = (char[]) value;
            output.writeInt(array.length);
            for (int i = 0; i < array.length; i++) {
                output.writeChar(array[i]);
            }
        } else if (value instanceof int[]) {
            int[] array = (int[]) value;
            output.writeInt(array.length);
            for (int i = 0; i < array.length; i++) {
                output.writeInt(array[i]);
            }
        } else if (value instanceof long[]) {
            long[] array = (long[]) value;
            output.writeInt(array.length);
            for (int i = 0; i < array.length; i++) {
                output.writeLong(array[i]);
            }
        } else if (value instanceof float[]) {
            float[] array = (float[]) value;
            output.writeInt(array.length);
            for (int i = 0; i < array.length; i++) {
                output.writeFloat(array[i]);
            }
        } else if (value instanceof double[]) {
            double[] array = (double[]) value;
            output.writeInt(array.length);
            for (int i = 0; i < array.length; i++) {
                output.writeDouble(array[i]);
            }
        } else {
            // The message appends the value's toString, not its class.
            throw new IllegalArgumentException(new StringBuffer().append("Unsupported object type ").append(value)
                .toString());
        }
    }

    @Override
    public final Object readValue(SerializationContext context) throws IOException {
        DataInputStream input = context.getInput();
        // The length prefix written by writeValue.
        int size = input.readInt();
        // The length is checked before any allocation.
        EntityStore.checkArraySize(size);
        Object result;
        // Identity comparison with the ClassTypes array constants. Any other type throws
        // IllegalArgumentException after the length has been consumed.
        if (type == ClassTypes.booleanArrayClass) {
            boolean[] array = new boolean[size];
            for (int i = 0; i < array.length; i++) {
                array[i] = input.readBoolean();
            }
            result = array;
        } else if (type == ClassTypes.byteArrayClass) {
            byte[] array = new byte[size];
            for (int i = 0; i < array.length; i++) {
                array[i] = input.readByte();
            }
            result = array;
        } else if (type == ClassTypes.shortArrayClass) {
            short[] array = new short[size];
            for (int i = 0; i < array.length; i++) {
                array[i] = input.readShort();
            }
            result = array;
        } else if (type == ClassTypes.charArrayClass) {
            char[] array = new char[size];
            for (int i = 0; i < array.length; i++) {
                array[i] = input.readChar();
            }
            result = array;
        } else if (type == ClassTypes.intArrayClass) {
            int[] array = new int[size];
            for (int i = 0; i < array.length; i++) {
                array[i] = input.readInt();
            }
            result = array;
        } else if (type == ClassTypes.longArrayClass) {
            long[] array = new long[size];
            for (int i = 0; i < array.length; i++) {
                array[i] = input.readLong();
            }
            result = array;
        } else if (type == ClassTypes.floatArrayClass) {
            float[] array = new float[size];
            for (int i = 0; i < array.length; i++) {
                array[i] = input.readFloat();
            }
            result = array;
        } else if (type == ClassTypes.doubleArrayClass) {
            double[] array = new double[size];
            for (int i = 0; i < array.length; i++) {
                array[i] = input.readDouble();
            }
            result = array;
        } else {
            throw new IllegalArgumentException(new StringBuffer().append("Unsupported object type ").append(type)
                .toString());
        }
        // Binding happens after the loop, so a read that fails partway leaves nothing bound.
        context.bindPendingId(result);
        return result;
    }
}
