/*
 * Runs one request on a Messenger pool thread. The exchange client sends it, and the result is
 * reported as onResponse or onFailure, then onComplete in the finally block. Error payloads and
 * thrown exceptions are mapped to ServiceException subclasses with user-facing messages. Session
 * loss and version mismatch also notify the Messenger-wide listener. The Messenger's
 * exchangeClient, handler and listener fields are read directly when the task runs.
 */
package unnamed;

import com.welrotec.mcdn.transport.messaging.VersionMismatchException;

import ru.drasanor.mobilebanking.protocol.ErrorResponse;

/**
 * Задание на посылку сообщения на сервер.
 */
final class SendTask implements Runnable {
    /** Непосредственно отправляемый запрос */
    private Object request;

    /** Отправитель сообщений */
    private Messenger messenger;

    /** Параметры отправки */
    private SendParams params;

    /** Слушатель ответа */
    private ResponseListener listener;

    /**
     * Создаёт задание на посылку сообщения на сервер.
     *
     * @param messenger Отправитель сообщений
     * @param request   Отправляемый запрос
     * @param listener  Слушатель ответа
     * @param params    Параметры отправки
     */
    SendTask(Messenger messenger,
             Object request,
             ResponseListener listener,
             SendParams params) {
        this.messenger = messenger;
        this.request = request;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public final void run() {
        // Every callback below goes through this logging wrapper, not the bare listener.
        ResponseListener logger = new LoggingListener(Messenger.CLASS_NAME, listener);
        StepTracer tracer = new StepTracer(Messenger.CLASS_NAME, String.format("Request: %s", request));
        tracer.logDebug("Start").checkpoint("start");

        boolean success = false;
        try {
            final Object result = messenger.exchangeClient.exchange(request, params, messenger.handler, tracer);
            // Only a result that is not an ErrorResponse counts as success, so a null result also
            // succeeds. success stays false whenever exchange itself throws.
            success = !(result instanceof ErrorResponse);
            if (success) {
                logger.onResponse(result);
            } else {
                ErrorResponse errorResponse = (ErrorResponse) result;
                ServiceException exception;
                // A system error gives ClientErrorException; any other error gives
                // ServerErrorException, whose type is checked for session loss below.
                if (errorResponse.isSystemError()) {
                    exception = new ClientErrorException(
                            errorResponse.getType(),
                            errorResponse.getId(),
                            errorResponse.getMessage());
                } else {
                    exception = new ServerErrorException(
                            errorResponse.getType(),
                            errorResponse.getId(),
                            errorResponse.getMessage());
                }
                tracer.logError(exception, exception.getMessage() + " [error code: " + errorResponse.getId() + "]");
                logger.onFailure(request, exception);

                // Only a ServerErrorException of type no-session also alerts the Messenger
                // listener, and only after the request's own listener has received onFailure.
                if (exception instanceof ServerErrorException
                        && "no-session".equals(((ServerErrorException) exception).getType())) {
                    messenger.listener.onError(exception.getMessage());
                }
            }
        } catch (ConnectionException e) {
            e.getMessage();
            ServiceException exception;
            // The first matching branch wins. Any other ConnectionException becomes a generic
            // NetworkException.
            if (e instanceof ConnectionTimeoutException) {
                exception = new ServiceUnavailableException("Cистема временно недоступна.", e);
            } else if (e instanceof NoConnectionException) {
                // A missing connection gets the connectivity message. The other branches report the system
                // as unavailable.
                exception = new NetworkException("Проверьте подключение к Интернету и попробуйте ещё раз", e);
            } else if (e instanceof HttpServerErrorException) {
                // HTTP server errors become a typed exception of type uncategorized, so callers
                // can still tell them apart by getType.
                exception = new TypedServiceException("uncategorized", null, "Cистема временно недоступна.", e);
            } else {
                exception = new NetworkException("Cистема временно недоступна.", e);
            }
            tracer.logError(exception, exception.getMessage());
            logger.onFailure(request, exception);
        } catch (VersionMismatchException e) {
            ServiceException exception = new UpgradeRequiredException("Версия вашего приложения устарела " +
                    "и может работать " +
                    "неправильно. " +
                    "Пожалуйста, " +
                    "обновите приложение", e);
            // The original version exception is logged, while the listener receives the upgrade
            // wrapper.
            tracer.logError(e, e.getMessage());
            logger.onFailure(request, exception);
            // After the per-request failure, the Messenger-wide listener gets the local and remote
            // versions from the mismatch.
            messenger.listener.onError(e.getLocalVersion(), e.getRemoteVersion());
        } catch (Throwable e) {
            // Anything else ends up here, including runtime failures thrown by onResponse above;
            // in that case success is already true. Concatenating with an empty string turns a
            // null message into the text null.
            tracer.logError(e, "" + e.getMessage());
            logger.onFailure(request, new ServiceException("Cистема временно недоступна.", e));
        } finally {
            tracer.logDebug(
                    "End. %s Time: %d", success ? "OK" : "FAILED", tracer.elapsedSince("start")
            );
            // Reached on every path, so each request ends with exactly this one completion call.
            logger.onComplete(success);
        }
    }
}
