/*
 * Appends floats, ints and length-prefixed UTF-8 strings to a direct ByteBuffer in native byte
 * order. Every write first calls ensureCapacity, which may swap in a larger buffer, so the public
 * buffer field always holds the current data.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class BinaryWriter
{

    /**
     * Each write advances this buffer's position, which marks the end of the written data; the
     * reference can be replaced by ensureCapacity.
     */
    public ByteBuffer buffer;

    public BinaryWriter()
    {
        buffer = ByteBuffer.allocateDirect(1).order(ByteOrder.nativeOrder());
    }

    /**
     * Only direct buffers are accepted. Rewinding makes writing start at index 0, so existing
     * contents are overwritten.
     */
    public BinaryWriter(ByteBuffer byteBuffer)
    {
        if(!byteBuffer.isDirect())
            throw new IllegalArgumentException("byteBuffer should be direct");
        buffer = byteBuffer.order(ByteOrder.nativeOrder());
        buffer.rewind();
    }

    /**
     * Doubles the capacity until position plus i fits. Example: position 3, capacity 4, i = 4
     * needs 7, so j goes 8. The old bytes are copied from index 0 to the old limit, then the
     * position is restored.
     */
    private void ensureCapacity(int i)
    {
        i += buffer.position();
        int j = buffer.capacity();
        if(j >= i)
            return;
        do
            j <<= 1;
        while(j < i);
        i = buffer.position();
        ByteBuffer bytebuffer = ByteBuffer.allocateDirect(j);
        bytebuffer.order(ByteOrder.nativeOrder());
        buffer.rewind();
        bytebuffer.put(buffer);
        bytebuffer.position(i);
        buffer = bytebuffer;
    }

    public final void writeFloat(float f)
    {
        ensureCapacity(4);
        buffer.putFloat(f);
    }

    public final void writeInt(int i)
    {
        ensureCapacity(4);
        buffer.putInt(i);
    }

    /**
     * A null string, and a failed UTF-8 encoding, are written as a single int 0. That is the same
     * encoding as an empty string, so readers cannot tell them apart.
     */
    public final void writeString(String s)
    {
        if(s == null)
        {
            writeInt(0);
        } else
        {
            byte bytes[] = null;
            try {
            	bytes = s.getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				writeInt(0);
				return;
			}

            // The length prefix is the UTF-8 byte count, not the char count; for example, "é"
            // writes 2 and then two bytes.
            writeInt(bytes.length);
            int i;
            if(bytes != null)
                i = bytes.length;
            else
                i = 0;
            if(i > 0)
            {
                if(bytes == null)
                    throw new IllegalStateException("v == null");
                ensureCapacity(i);
                buffer.put(bytes, 0, i);
            }
        }
    }
}
