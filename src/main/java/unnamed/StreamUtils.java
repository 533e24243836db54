/*
 * Stateless stream helpers that never close the streams they are given. copy runs until the end of
 * the input; readFully stops when the buffer is full.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static helpers for copying and reading streams.
 */
public final class StreamUtils {

    private StreamUtils() {
    }

    /**
     * Copies everything left in input to output. Neither stream is closed.
     */
    public static void copy(InputStream input, OutputStream output) throws IOException {
        // A 4 KB chunk: the whole input never has to fit in memory at once.
        byte[] buffer = new byte[4096];
        int readCnt;
        while ((readCnt = input.read(buffer)) != -1) {
            // Only the bytes actually read are written, so a short last read doesn't copy stale
            // bytes left in the buffer.
            output.write(buffer, 0, readCnt);
        }
    }

    /**
     * Fills the whole buffer, or throws EOFException when the stream ends first.
     */
    public static void readFully(InputStream input, byte[] buffer) throws IOException {
        int offset = 0;
        while (offset < buffer.length) {
            // A read may return fewer bytes than asked for; with a 10-byte buffer, reads of 4 and
            // then 6 bytes finish the loop. An empty buffer returns at once.
            int readCnt = input.read(buffer, offset, buffer.length - offset);
            if (readCnt < 0) {
                throw new EOFException();
            }
            offset += readCnt;
        }
    }
}
