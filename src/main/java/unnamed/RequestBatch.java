package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * Пакет запросов к серверу.
 */
public abstract class RequestBatch {

    /** Таймаут всего обмена */
    private long timeout = 30000;

    /** Отправитель запросов на сервер */
    private MessageSender messenger;

    /** Исходящая очередь запросов на сервер */
    private List requests;

    /**
     * Создаёт пакет запросов.
     *
     * @param messenger Отправитель запросов на сервер
     */
    public RequestBatch(MessageSender messenger) {
        QueryHelper.checkNotNull(messenger, "Messenger must not be null!");
        this.messenger = messenger;
        // Raw list of CallState entries. Any other element type fails the casts in the checks
        // below.
        this.requests = new LinkedList();
    }

    /**
     * Устанавливает таймаут всему запросу.
     * Задаётся в милисекундах.
     *
     * @param timeout Таймаут всему запросу
     */
    public void setTimeout(long timeout) {
        // Milliseconds, per the doc. There is no validation.
        this.timeout = timeout;
    }

    /**
     * Возвращает таймаут всего запроса на сервер.
     *
     * @return Таймаут всего запроса на сервер
     */
    public long getTimeout() {
        return timeout;
    }

    /** Возвращает отправителя запросов на сервер. */
    public MessageSender getMessenger() {
        return messenger;
    }

    /** Возвращает исходящую очередь запросов на сервер. */
    public List getRequests() {
        // Returns the live list, so callers can add to or clear the queue directly.
        return requests;
    }

    /**
     * Добавляет запрос к исходящей очереди.
     *
     * @param requestBean   Исходящий запрос на сервер
     * @param params Параметры отправки
     * @param listener Обработчик ответа на запрос
     */
    public void addRequest(Object requestBean, SendParams params, Accessor listener) {
        // No checks here, so null params or listener pass straight into CallState.
        CallState callState = new CallState(requestBean, params, listener);
        requests.add(callState);
    }

    /**
     * Проверяет, завершился ли каждый из запросов успешно.
     *
     * @return {@code true}, если все запросы завершились успешно
     */
    public boolean isAllSuccessful(){
        // An empty batch returns true. The loop stops at the first entry that fails its check.
        boolean allSuccessful = true;
        for(Object request : requests){
            CallState callState = (CallState) request;
            if(!callState.isDone()){
                allSuccessful = false;
                break;
            }
        }
        return allSuccessful;
    }

    /**
     * Проверяет, обработан ли каждый из запросов.
     *
     * @return {@code true}, если все запросы обработаны
     */
    public boolean isAllFinished(){
        // An empty batch returns true. The loop stops at the first entry that fails its check.
        boolean allFinished = true;
        for(Object request : requests){
            CallState callState = (CallState) request;
            if(!callState.isSuccessful()){
                allFinished = false;
                break;
            }
        }
        return allFinished;
    }

    /**
     * Исполняет запрос с таймаутом из {@link #getTimeout() getTimeout()}
     */
    public void execute() {
        // Reads the timeout at call time. The default is 30000.
        execute(getTimeout());
    }

    /**
     * Посылает запросы на сервер.
     *
     * @param timeout Таймаут пакета запросов
     */
    public abstract void execute(long timeout);
}
