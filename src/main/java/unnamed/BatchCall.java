/*
 * Sends the queued requests one after another through the messenger's blocking call. Each request
 * is reset, called, given its response through its dispatcher, and then marked done.
 */
package unnamed;

import java.util.List;

/**
 * Прокси для пакетного последовательного вызова запросов на сервер.
 */
public final class BatchCall
        extends RequestBatch {
    public BatchCall(MessageSender messenger) {
        super(messenger);
    }


    @Override
    public final void execute(long l) {
        for (CallState callState : (List<CallState>) getRequests()) {
            try {
                callState.reset();
                Object response = getMessenger().call(callState.getResult(), callState.getHandler());
                callState.getDispatcher().set(response);
                callState.markDone(true);
            } catch (RuntimeException e) {
                callState.setError(e);
                // The first failure is stored on its request and rethrown, so requests later in
                // the list are not called.
                throw e;
            }
        }
    }
}
