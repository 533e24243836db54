package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Реализация клиентского месенджера для отправки запросов на сервер.
 */
public class Messenger implements MessageSender {
    static final String CLASS_NAME = Messenger.class.getName();

    /** Таймаут метода {@link Messenger#call(Object, SendParams)} */
    private int timeout;

    /** Отправляет запросы на сервер */
    ExchangeClient exchangeClient;

    /** Пул потоков для отправки запросов */
    private ExecutorService executor;

    /** Листенер, принимающий уведомления об ошибках при обмене с сервером */
    MessengerListener listener;

    /** Передаёт исходящие сообщения листенеру */
    MessageForwarder handler;

    /**
     * Создаёт месенджера.
     *
     * @param exchangeClient Клиент, отправляющий запросы на сервер
     */
    public Messenger(ExchangeClient exchangeClient) {
        // Default wait for call(). It has no effect on send().
        timeout = 60000;

        QueryHelper.checkNotNull(exchangeClient, "ObjectExchangeClient must not be null!");
        this.exchangeClient = exchangeClient;

        // At most 10 sends run at once. Further tasks wait in the pool's unbounded queue.
        this.executor = Executors.newFixedThreadPool(10);

        // Листенер по умолчанию
        this.listener = (MessengerListener) DatabaseConfig.createProxy(MessengerListener.class);

        // The forwarder reads listener on every forward, so a later setListener also reaches
        // forwarded messages.
        this.handler = new MessageForwarder(this);
    }

    /**
     * Устанавливает листенер для уведомлений об ошибках при обмене.
     *
     * @param listener Листенер для уведомления об ошибках при обмене.
     */
    public final void setListener(MessengerListener listener) {
        // Null is rejected, so the listener can be replaced but never cleared.
        QueryHelper.checkNotNull(listener, "Messenger doesn't accept null listener!");
        this.listener = listener;
    }

    /**
     * Устанавливает величину таймаута метода {@link Messenger#call(Object, SendParams)}.
     *
     * @param timeout Длительность таймаута
     */
    public final void setTimeout(int timeout) {
        // No range check. The value goes unchanged to awaitResult on each call.
        this.timeout = timeout;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void send(Object object, ResponseListener listener) {
        send(object, listener, new SendParams());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void send(Object object,
                           ResponseListener listener,
                           SendParams params) {
        QueryHelper.checkNotNull(object, "request is null!");
        QueryHelper.checkNotNull(listener, "SendListener is null!");
        QueryHelper.checkNotNull(params, "SendParams is null!");
        // The listener is wrapped in a LoggingListener here, and SendTask wraps it again, so
        // callbacks pass through two logging layers.
        executor.execute(new SendTask(this, object, new LoggingListener(CLASS_NAME, listener), params));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object call(Object request, SendParams params) {
        // send only queues the task. The callback holds this thread until the worker delivers a
        // result or the timeout passes.
        BlockingCallback callback = new BlockingCallback("Cистема временно недоступна.");
        send(request, callback, params);
        return callback.awaitResult(timeout);
    }
}
