package unnamed;

import java.util.Set;

/**
 * Интерфейс хранилища байтов.
 */
public interface Storage {

    /**
     * Кладёт байты в хранилище под указанным ключом.
     *
     * @param key ключ
     * @param bytes байты
     */
    void write(String key, byte[] bytes);

    /**
     * Возвращает байты из хранилища, или {@code null}, если в хранилище нет данных под указанным ключом.
     *
     * @param key ключ
     * @return байты
     */
    byte[] read(String key);

    /**
     * Удаляет байты из хранилища с указанным ключом.
     *
     * @param key ключ
     */
    void delete(String key);

    /**
     * Проверяет, существует ли данные в хранилище под указанным ключом.
     *
     * @param key ключ
     *
     * @return {@code true}, если данные существуют, иначе - {@code false}
     */
    boolean exists2(String key);

    /**
     * Возвращает список ключей для данных, которые есть в хранилище.
     *
     * @return множество ключей или пустое множество.
     */
    Set keys();

    /**
     * Очищает хранилище от всех данных.
     */
    void clear();

}
