package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Реализация {@link unnamed.Serializer}, которая делегирует операции сериализации и десериализации указанному
 * сериализатору.
 */
public class DelegatingSerializer implements Serializer {

    /**
     * Делегат, который занимается сериализацией.
     */
    private Serializer serializer;

    /**
     * Default constructor.
     */
    public DelegatingSerializer()
    {
    }

    /**
     * Constructor.
     * @param serializer делегат, который занимается сериализацией
     */
    public DelegatingSerializer(final Serializer serializer)
    {
        // The delegate is required here; the default constructor leaves it null, so calls on such
        // an instance fail.
        QueryHelper.checkNotNull(serializer, "Serializer must not be null!");
        this.serializer = serializer;
    }

    /**
     * Делегирует вызов {@link unnamed.Serializer#serialize(java.io.OutputStream, Object)} делегату.
     */
    public final void serialize(final OutputStream out, final Object object)
    {
        serializer.serialize(out, object);
    }

    /**
     * Делегирует вызов {@link unnamed.Serializer#deserialize(java.io.InputStream)} делегату.
     */
    public final Object deserialize(final InputStream in)
    {
        return serializer.deserialize(in);
    }

    /**
     * Бросает {@link IllegalStateException} с отформатированным сообщением, если условие не выполнено.
     */
    public static void checkState(final boolean condition, final String message, final Object... args)
    {
        if (!condition) {
            // The message goes through String.format, so a literal % in it must be written as %%.
            throw new IllegalStateException(FileStorage.format(message, args));
        }
    }

    /**
     * Бросает {@link IllegalStateException} с отформатированным сообщением, если объект равен {@code null}.
     */
    public static void checkNotNull(final Object object, final String message, final Object... args)
    {
        // Null checks report IllegalStateException, not NullPointerException.
        checkState(object != null, message, args);
    }

}
