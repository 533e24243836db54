package unnamed;

import android.util.Log;

/**
 * Запуск Runnable в безопасном режиме. Метод execute() содержимого реализации и при любом выбросе исключения, не попадет
 * далее
 */
public abstract class SafeRunnable implements Runnable {

    /**
     * Имя для логов
     */
    private String name;

    /**
     * Конструктор
     *
     * @param name имя
     */
    protected SafeRunnable(final String name)
    {
        this.name = name;
    }

    /**
     * Catching Throwable keeps any failure, Error subclasses included, from leaving run; it is
     * only logged with name as the tag.
     */
    public final void run()
    {
        try {
            execute();
        } catch (final Throwable e) {
            Log.e(name, "Error in runnable.", e);
        }
    }

    /**
     * Запускается в экземпляре Runable
     */
    public abstract void execute();

}
