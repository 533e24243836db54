package unnamed;

/**
 * Базовый интерфейс для обработки хода транспортировки бинов на сервер и обратно.
 */
public interface ResponseListener {

    /**
     * Вызывается в подтверждение успешного принятия.
     * @param response Ответ от сервера
     */
    void onResponse(Object response);

    /**
     * Вызывается при неудачной попытке отправить запрос на сервер.
     *
     * @param request   Сообщение, которое не удалось отправить
     * @param exception Исключение, сообщающее об ошибке
     */
    void onFailure(Object request, Throwable exception);

    /**
     * Завершает транспортировку.
     * @param success Успешность завершения
     */
    void onComplete(boolean success);
}
