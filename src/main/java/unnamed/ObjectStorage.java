package unnamed;

/**
 * Хранилище объектов. Задействует сериализаторы для (де)сериализации объектов для записи во внутреннее хранилище байтов.
 *
 */
public interface ObjectStorage extends Storage {

    /**
     * Serializes the object to bytes stored under the key; readObject reverses this.
     */
    void writeObject(String key, Object object);

    Object readObject(String key);

}
