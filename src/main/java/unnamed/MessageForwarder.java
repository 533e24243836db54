/*
 * Hands each outgoing message to the owning Messenger's listener. The field is read on every call,
 * so a later setListener takes effect.
 */
package unnamed;

import com.welrotec.mcdn.transport.messaging.Message;

/**
 * Передаёт исходящие сообщения листенеру месенджера.
 */
public class MessageForwarder {
    final Messenger client;

    MessageForwarder(Messenger client) {
        this.client = client;
    }

    public void forward(Message message) {
        client.listener.onMessage(message);
    }
}
