package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Сборщик запросов к серверу.
 */
public class RequestBuilder {

    /** Таймаут */
    private long timeout;

    /** Признак асинхронного выполнения пакета */
    private boolean async;

    /** Отправляет запросы на сервер */
    private MessageSender messenger;

    /** Параметры отправки запросов на сервер */
    private SendParams params;

    /** Фабрика слушателей для бина */
    private PropertyAdapterFactory adapterFactory;

    /** Список собранных запросов на сервер */
    private List pending;

    /** Текущий запрос на сервер */
    private RequestEntry current;

    /**
     * Создаёт сборщик запросов к серверу.
     *
     * @param messenger Отправитель данных на сервер.
     */
    public RequestBuilder(MessageSender messenger) {
        // messenger is required. timeout starts at 0, and params starts as a fresh SendParams
        // shared by later requests.
        DelegatingSerializer.checkNotNull(messenger, "Messenger must not be null!");

        this.messenger = messenger;
        this.params = new SendParams();
        this.pending = new ArrayList();
    }

    /**
     * Устанавливает таймаут пакета запросов.
     *
     * @param timeout Таймаут пакета запросов
     * @return Настоящий сборщик для дальнейшего билдинга.
     */
    public final RequestBuilder timeout(long timeout) {
        this.timeout = timeout;

        return this;
    }

    /**
     * Устанавливает асинхронность запроса к серверу.
     *
     * @param async Признак асинхронности запроса к серверу
     * @return Настоящий сборщик для дальнейшего билдинга.
     */
    public final RequestBuilder async(boolean async) {
        this.async = async;
        return this;
    }

    /**
     * Позволяет задать параметры отправки для всего пакета запросов.
     *
     * @param params Параметры отправки для всего пакета запросов
     * @return Настоящий сборщик для дальнейшего билдинга.
     */
    public final RequestBuilder params(SendParams params) {
        // Affects only requests created after this call. The same instance is shared by all of
        // them, so changing it reaches every one.
        this.params = params;
        return this;
    }

    /**
     * Устанавливает бин, для которого создаются слушатели.
     *
     * @param bean Бин
     * @return Настоящий сборщик для дальнейшего билдинга.
     */
    public final RequestBuilder body(Object bean) {
        // Must be called before cache(), which otherwise fails with NullPointerException.
        this.adapterFactory = new BeanPropertyAdapterFactory(bean);
        return this;
    }

    /**
     * Задаёт следующий запрос; предыдущий текущий запрос, если он был, добавляется в пакет.
     *
     * @param bean Исходящий запрос на сервер
     * @return Настоящий сборщик для дальнейшего билдинга.
     */
    public final RequestBuilder request(Object bean) {
        // The previous request is queued only when the next one starts or at build, so the latest
        // request stays editable.
        if (current != null) {
            pending.add(current);
        }

        current = new RequestEntry(this);
        current.setBody(bean);

        // Takes the builder-wide params as they are now. requestParams overrides them for this
        // request only.
        current.setParams(params);

        return this;
    }

    /**
     * Устанавливает параметры отправки для текущего запроса; текущий запрос должен быть создан.
     *
     * @return Настоящий сборщик для дальнейшего билдинга.
     */
    public final RequestBuilder requestParams(SendParams params) {
        DelegatingSerializer.checkNotNull(current, "Create request first with request() method!");
        current.setParams(params);

        return this;
    }

    /**
     * Устанавливает слушатель текущего запроса.
     *
     * @param listener Слушатель текущего запроса
     * @return Настоящий сборщик для дальнейшего билдинга.
     */
    public final RequestBuilder listener(Accessor listener) {
        // Requires request() first. There is no check, so without it this fails with
        // NullPointerException.
        current.setListener(listener);
        return this;
    }

    /**
     * Устанавливает текущему запросу слушатель, созданный фабрикой по ключу.
     *
     * @param placeHolder Ключ слушателя
     *
     * @return Настоящий сборщик для дальнейшего билдинга.
     */
    public final RequestBuilder cache(String placeHolder) {
        // Needs both body() and request() to have been called earlier.
        return listener(adapterFactory.createAdapter(placeHolder));
    }

    /**
     * Завершает билдинг запроса.
     *
     * @return Сформированный запрос
     */
    public final RequestBatch build() {
        // When async is true this builds a ServerCall, otherwise a BatchCall. Both are filled the
        // same way.
        return async ? fillBatch(new ServerCall(messenger)) : fillBatch(
                new BatchCall(messenger)
        );
    }

    /**
     * current and pending are never cleared, so a second build() queues the current request again.
     */
    private RequestBatch fillBatch(RequestBatch batch) {
        if (current != null) {
            pending.add(current);
        }

        // A timeout never set is passed as 0, replacing the batch default of 30000.
        batch.setTimeout(timeout);

        // Requests keep the order of their request() calls.
        for (Object obj : pending) {
            RequestEntry entry = (RequestEntry) obj;
            batch.addRequest(
                    entry.getBody(), entry.getParams(), entry.getListener());
        }
        return batch;
    }

}
