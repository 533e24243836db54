package unnamed;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Прокси для вызова нескольких однотипных одноразовых асинхронных запросов на сервер.
 * <p/>
 * <p>Для поддержки повторных вызовов, данные вызовов и ответов сохраняются после их выполнения.</p>
 */
public final class ServerCall extends RequestBatch {
    /**
     * Fair lock shared with ResultCallback. execute holds it from the first send through the wait,
     * and await releases it so completions can take it and signal.
     */
    Lock lock = new ReentrantLock(true);
    Condition responded = lock.newCondition();
    volatile Throwable error;

    public ServerCall(MessageSender messenger) {
        super(messenger);
    }

    @Override
    public final void execute(long timeout) {
        lock.lock();
        try {
            boolean sent = false;
            for (CallState callState : (List<CallState>) getRequests()) {
                // Calls that already succeeded are kept and not resent, so a repeated execute only
                // retries the failed or unfinished ones.
                if (!callState.isSuccessful()) {
                    callState.reset();
                    ResultCallback resultCallback = new ResultCallback(this, callState);
                    getMessenger().send(callState.getResult(), resultCallback, callState.getHandler());
                    sent = true;
                }
            }

            // A batch with nothing sent skips waiting. Otherwise this waits up to timeout
            // milliseconds for a completion signal.
            boolean responded = !sent || this.responded.await(timeout, TimeUnit.MILLISECONDS);

            // A recorded error is rethrown before the timeout check, so an error wins over a
            // timeout.
            if (error != null) {
                DatabaseConfig.rethrowUnchecked(error);
            }
            if (!responded) {
                throw new ServiceUnavailableException("Система временно недоступна.");
            }
        } catch (InterruptedException e) {
            throw new NetworkException("Call to server has been interrupted.", e);
        } finally {
            lock.unlock();
        }
    }
}
