/*
 * Small stateless helpers: a list filter driven by a ValueMatcher, whole-file and whole-stream
 * reads through DatabaseConfig.readFully, a delete that reports failure as an exception, and a
 * close that never throws. readBytes owns the stream it opens and closes it; readString leaves the
 * caller's stream open.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for lists, files and streams.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Returns a new list of the items the matcher accepts, in their order.
     */
    public static List filter(List items, ValueMatcher matcher) {
        // The input list is never modified; with no matches the result is empty rather than null.
        List result = new ArrayList();
        for (Object item : items) {
            if (matcher.matches(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public static byte[] readBytes(File file) throws IOException {
        // The stream is opened here, so this method must close it; the finally block does that
        // even when the read throws.
        InputStream input = new FileInputStream(file);
        try {
            return DatabaseConfig.readFully(input);
        } finally {
            closeQuietly(input);
        }
    }

    public static String readString(InputStream input) throws IOException {
        // The bytes are always decoded as UTF-8, whatever the platform default; the caller still
        // has to close input.
        return new String(DatabaseConfig.readFully(input), "UTF-8");
    }

    public static void delete(File file) throws IOException {
        // File.delete reports failure only through its return value; a missing file or a failed
        // delete therefore becomes an IOException naming the file.
        if (!file.delete()) {
            throw new IOException("Can't delete '" + file + "'");
        }
    }

    /**
     * A null argument does nothing, and close failures are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // do nothing.
        }
    }
}
