/*
 * Holds a database name, schema version and EntityRegistry, and opens a DatabaseSession through a
 * new SchemaOpenHelper each time openSession is called, so every session owns its own helper and
 * database handle. The rest are static utilities: null-safe equality, rethrowing without checked
 * wrapping, strict closing, reading a stream to bytes, creating an interface proxy, recursively
 * emptying a directory and picking the first non-null value.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;

public class DatabaseConfig {
    private String name;
    private int version;
    private EntityRegistry schema;

    public DatabaseConfig() {
    }

    public DatabaseConfig(String name, int version, EntityRegistry schema) {
        this.name = name;
        this.version = version;
        this.schema = schema;
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        // Two nulls are equal, and null never equals a non-null value.
        return a == null ? b == null : a.equals(b);
    }

    public final DatabaseSession openSession(Context context) {
        // The session constructor opens the database, which makes this helper run onCreate or
        // onUpgrade against the schema when needed.
        SchemaOpenHelper helper = new SchemaOpenHelper(context, name, version, schema);
        return new DatabaseSession(helper, schema);
    }

    /**
     * Never returns normally: unchecked throwables are rethrown as they are, and checked ones are
     * wrapped in IllegalStateException with the original as cause.
     */
    public static void rethrowUnchecked(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }

        throw new IllegalStateException("Checked exception of type '" + throwable.getClass() + "' passed to handleThrowable()", throwable);
    }

    /**
     * A null resource is ignored. An IOException from close becomes IllegalStateException instead
     * of being swallowed.
     */
    public static void closeQuietly(Closeable cl) {
        if (cl != null) {
            try {
                cl.close();
            } catch (IOException e) {
                throw new IllegalStateException("Can't close resource " + cl, e);
            }
        }
    }

    /**
     * Reads in 512-byte chunks until read returns -1 and leaves the stream open. Any failure,
     * including a checked IOException, is rethrown unwrapped.
     */
    public static byte[] readFully(InputStream inputStream) {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int readCnt;

            while ((readCnt = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readCnt);
            }
            return outputStream.toByteArray();
        } catch (Throwable t) {
            // sneakyThrow never returns. The throw keyword only lets this method end without a
            // return value.
            throw sneakyThrow(t);
        }
    }

    public static Object createProxy(final Class type) {
        // Every call on the proxy goes to NullInvocationHandler. Proxy.newProxyInstance requires
        // type to be an interface.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new NullInvocationHandler());
    }

    /**
     * Empties dir but keeps dir itself. Subdirectories are cleared before deletion because
     * File.delete fails on a non-empty directory. The first failure throws and leaves earlier
     * deletions in place.
     */
    public static void clearDirectory(File dir) throws IOException {
        if (!dir.isDirectory()) {
            throw new IOException(String.format("Can't clear directory '%s' because it's not a directory.", dir));
        }

        File[] files = dir.listFiles();
        // listFiles can return null on an I/O error even for a directory.
        if (files == null) {
            throw new IOException(String.format("Can't clear directory '%s'. File.listFiles() returns null.", dir));
        }

        for (File file : files) {
            if (file.isDirectory()) {
                clearDirectory(file);
            }

            if (!file.delete()) {
                throw new IOException("Can't delete '" + file + "'");
            }
        }
    }

    public static Object firstNonNull(Object first, Object second) {
        if (first != null) {
            return first;
        }
        return second;
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as unchecked at the call site, so a checked throwable propagates without
        // being declared.
        throw (T) thrown;
    }
}
