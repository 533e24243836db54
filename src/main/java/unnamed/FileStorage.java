package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Хранилище, основанное на файловой системе. Каждый экземпляр этого хранилища привязан к уникальной папке-хранилищу.
 * Таким образом, каждое хранилище имеет свои собственные ключи и данные, то есть одно хранилище не может обращаться к
 * данные и ключу другого.
 */
public class FileStorage implements Storage {

    /**
     * Папка, где хранились все данные, заданная при создании хранилища.
     */
    private File rootDir;

    /**
     * Default constructor.
     */
    public FileStorage()
    {
    }

    /**
     * Проверяет объекты на равенство с учётом {@code null}.
     */
    public static boolean areEqual(final Object first, final Object second)
    {
        // True when both are null or when they are equal by equals.
        return first == second || first != null && first.equals(second);
    }

    /**
     * Проверяет, что строка равна {@code null} или состоит только из пробельных символов.
     */
    public static boolean isBlank(final String value)
    {
        // Whitespace-only strings count as blank, because trim drops them.
        return value == null || value.trim().length() == 0;
    }

    /**
     * Constructor.
     * @param rootDir папка-хранилище.
     */
    public FileStorage(final File rootDir)
    {
        QueryHelper.checkNotNull(rootDir, "Root dir must not be null!");
        this.rootDir = rootDir;
    }

    /**
     * Форматирует строку по шаблону.
     */
    public static String format(final String pattern, final Object... args)
    {
        // Uses String.format with the default locale.
        return String.format(pattern, args);
    }

    public final void write(final String key, final byte[] bytes)
    {
        try {
            // The folder is created on the first write only; mkdirs returning false means it could
            // not be made.
            if (!rootDir.exists() && !rootDir.mkdirs()) {
                throw new StorageException(String.format("Can't create storage folder '%s'", rootDir.getAbsolutePath()));
            }

            // An existing file for the key is overwritten with the new bytes.
            final File file = fileFor(key);
            QueryHelper.checkNotNull(file, "Can't write data to 'null' file!");
            QueryHelper.checkNotNull(bytes, "Can't write 'null' byte array to file!");
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                out.write(bytes);
            } finally {
                if (out != null) {
                    out.close();
                }
            }
        } catch (final IOException e) {
            throw new StorageException(format("Can't save data under key '%s'.", key), e);
        }
    }

    public final byte[] read(final String key)
    {
        try {
            final File file = fileFor(key);
            // A missing key reads as null, not as an error.
            return file.exists() ? FileUtils.readBytes(file) : null;
        } catch (final IOException e) {
            throw new StorageException(format("Can't read data under key '%s'.", key), e);
        }
    }

    public final void delete(final String key)
    {
        try {
            FileUtils.delete(fileFor(key));
        } catch (final IOException e) {
            throw new StorageException(e);
        }
    }

    public final boolean exists2(final String key)
    {
        return fileFor(key).exists();
    }

    public final Set keys()
    {
        // listFiles returns null when the folder does not exist yet, so keys throws before the
        // first write.
        final File[] files = rootDir.listFiles(FilesOnlyFilter.filesOnly());
        if (files == null) {
            throw new StorageException("Can't list files it storage root dir '" + rootDir + "'");
        }

        final Set keys = new HashSet();
        for (final File file : files) {
            // Keys are plain file names inside the root folder, so a key must be a valid single
            // file name.
            keys.add(file.getName());
        }

        return keys;
    }

    public final void clear()
    {
        try {
            // A missing folder means there is nothing to clear.
            if (rootDir.exists()) {
                final File[] files = rootDir.listFiles(FilesOnlyFilter.filesOnly());
                if (files == null) {
                    throw new StorageException("Can't clear storage. An error listing files it storage root dir '" + rootDir + "'");
                }
                for (final File file : files) {
                    FileUtils.delete(file);
                }
            }
        } catch (final IOException e) {
            throw new StorageException(format("Can't clear storage '%s'", rootDir.getAbsolutePath()), e);
        }
    }

    /**
     * Строит объект типа {@link File} по указанному ключу.
     *
     * @param key ключ.
     * @return файл
     */
    private File fileFor(final String key)
    {
        return new File(rootDir, key);
    }

}
