package unnamed;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * Stand-in for the map library's internal uuid formatter.
 */
public final class ByteFormatter {

    private ByteFormatter() {
    }

    /** 16 bytes as uuid text, e.g. "123e4567-e89b-12d3-a456-426614174000". */
    public static String format(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return new UUID(buffer.getLong(), buffer.getLong()).toString();
    }
}
