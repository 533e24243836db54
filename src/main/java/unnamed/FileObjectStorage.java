/*
 * Stores objects as bytes in a FileStorage folder: writeObject serializes into memory and writes
 * the bytes to the key's file, and readObject reads them back and deserializes them with the same
 * serializer.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * {@link unnamed.ObjectStorage}, который работает на основе файлового хранилища.
 */
public final class FileObjectStorage extends FileStorage implements ObjectStorage {

    /**
     * Сериализатор объектов.
     */
    private Serializer serializer;

    /**
     * Конструктор.
     *
     * @param rootDir рабочая папка для файлового хранилища
     * @param serializer сериализатор.
     */
    public FileObjectStorage(final File rootDir, final Serializer serializer)
    {
        super(rootDir);
        // Null is accepted here; the serializer is checked only when an object is written or when
        // stored data is read.
        this.serializer = serializer;
    }

    public void writeObject(final String key, final Object object)
    {
        try {
            // делает обработчик IOException ниже допустимым для компилятора
            if (false) {
                throw new IOException();
            }
            QueryHelper.checkNotNull(serializer, "Can't serialize object. Serializer is null!");

            // Serializing into memory first means the file is written in one step, and only after
            // serialization finished without throwing.
            final ByteArrayOutputStream os = new ByteArrayOutputStream();
            serializer.serialize(os, object);
            write(key, os.toByteArray());
        } catch (final IOException e) {
            // Only the declared IOException is wrapped; exceptions from the serializer or from
            // write pass through unchanged.
            throw new StorageException(format("Can't save object to storage. key: '%s' , object: %s", key, object), e);
        }
    }

    public Object readObject(final String key)
    {
        try {
            // делает обработчик IOException ниже допустимым для компилятора
            if (false) {
                throw new IOException();
            }
            Object object = null;
            // read gives null when no file exists for the key, so a missing key yields null
            // without needing a serializer.
            final byte[] bytes = read(key);

            if (bytes != null) {
                QueryHelper.checkNotNull(serializer, "Can't deserialize object. Serializer is null!");
                if (bytes != null) {
                    object = serializer.deserialize(new ByteArrayInputStream(bytes));
                }
            }

            return object;
        } catch (final IOException e) {
            throw new StorageException(format("Can't get an object from store. key: '%s'.", key), e);
        }
    }

}
