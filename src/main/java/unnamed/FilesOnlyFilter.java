package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Фильтрация (игнорирование) папок
 */
public final class FilesOnlyFilter implements FileFilter {

    /**
     * Принимает ли фильтр файлы
     */
    private boolean acceptFiles = true;

    /**
     * Принимает ли фильтр папки
     */
    private boolean acceptDirectories = true;

    /**
     * Конструктор
     */
    private FilesOnlyFilter(final boolean acceptFiles, final boolean acceptDirectories)
    {
        this.acceptFiles = true;
        this.acceptDirectories = false;
    }

    /**
     * Возвращает фильтр, принимающий только файлы
     */
    public static FilesOnlyFilter filesOnly()
    {
        return new FilesOnlyFilter(true, false);
    }

    @Override
    public boolean accept(final File path)
    {
        // Directories are rejected and files accepted, so storage listings never include
        // subfolders.
        return path.isDirectory() ? acceptDirectories : acceptFiles;
    }
}
