package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Интерфейс для сериализации и десериализации объектов.
 */
public interface Serializer {

    /**
     * Записывает объект в поток вывода.
     *
     * @param out поток вывода
     * @param object объект сериализации
     */
    void serialize(OutputStream out, Object object);

    /**
     * Десериализует объект из потока ввода.
     *
     * @param in поток ввода
     * @return объект из потока ввода.
     */
    Object deserialize(InputStream in);

}
