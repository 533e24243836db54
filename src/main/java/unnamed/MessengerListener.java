/*
 * Receives outgoing messages from MessageForwarder and error notices from SendTask.
 */
package unnamed;

import com.welrotec.mcdn.transport.messaging.Message;

public interface MessengerListener {
    void onMessage(Message message);

    void onError(String message);

    void onError(String systemVersion, String fromServer);
}
